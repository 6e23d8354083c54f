/*
 * Screen shown before the data-entry step. initData copies the "city_id" Intent extra into cityId
 * when the screen is set up, and the button handler passes that value on to WriteDataActivity
 * under the same key. The layout comes from getLayoutId and the click binding from the generated
 * _ViewBinding class. The remaining overrides return fixed top-bar and slide-back settings to
 * BaseActivity.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;

/**
 * 认证前需准备的资料
 */
public class PrepareDataActivity extends BaseActivity {

    /**
     * JoinActivity 选择的城市（公司）id，原样交给 WriteDataActivity 提交。
     */
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        cityId = StringUtil.getString(getIntent().getStringExtra("city_id"));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.prepare_data_button)
    public void onViewClicked() {
        // 提交成功后由 WriteDataActivity 关闭本页
        startActivity(new Intent(this, WriteDataActivity.class).putExtra("city_id", cityId));
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }
}
