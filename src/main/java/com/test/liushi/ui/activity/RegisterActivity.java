/*
 * First registration step. The next button reads the number from registerEtPhone, which the
 * generated binding fills in. It then either shows a toast or opens RegisterPhoneCodeActivity with
 * the number as the "phone" extra. No other state is held: the init hooks are empty and the
 * top-bar overrides return fixed values.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

/**
 * 注册-输入手机号
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_et_phone)
    GeneralEditText registerEtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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

    @OnClick(R.id.register_tv_next)
    public void onViewClicked() {
        String phone = registerEtPhone.getText().toString();
        // The empty check short-circuits, so isPhoneNo never sees empty text. An empty or invalid
        // number keeps the user on this screen with the toast.
        if (TextUtils.isEmpty(phone) || !StringUtil.isPhoneNo(phone)) {
            showToast("手机号为空或格式错误，请重新输入");
        } else {
            // 不带 entrance，验证码页按注册流程进入 RegisterDataActivity
            startActivity(new Intent(this, RegisterPhoneCodeActivity.class).putExtra("phone", phone));
        }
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
