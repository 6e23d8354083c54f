/*
 * This account-security screen has two rows: one opens ModifyPhoneActivity and the other opens
 * ModifyPasswordActivity. The overrides return its layout, a shown top bar with colour 0 and
 * slide-back enabled. The three init hooks are empty, so the screen loads no data of its own.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;

/**
 * 帐户安全
 */
public class AccountSafetyActivity extends BaseActivity {
    @BindView(R.id.account_safety_tv_phone)
    TextView accountSafetyTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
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

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    /**
     * Both rows share this handler and are told apart by view id. Any other id falls through and
     * does nothing.
     */
    @OnClick({R.id.account_safety_lin_phone, R.id.account_safety_lin_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_safety_lin_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.account_safety_lin_password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
        }
    }
}
