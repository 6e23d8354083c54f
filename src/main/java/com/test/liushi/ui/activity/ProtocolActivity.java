/*
 * Agreement screen. getLayoutId supplies the layout, and the empty init hooks do no work. Tapping
 * agree opens RegisterActivity with no extras and leaves this activity underneath it. The top-bar
 * overrides return fixed values that BaseActivity reads.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;

/**
 * 用户协议（注册入口）
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.protocol_tv_agree)
    public void onViewClicked() {
        // 同意后进入注册；注册完成时由 RegisterDataActivity 关闭本页
        startActivity(new Intent(this, RegisterActivity.class));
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
