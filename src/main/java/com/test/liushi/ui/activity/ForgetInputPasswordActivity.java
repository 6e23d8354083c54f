/*
 * Final step of password recovery. It takes the phone number and the verification value from the
 * intent and lets the user enter a new password. The finish view, wired through InputTool, sends
 * these to findPassWord. On success it saves the phone and new password in SpHelper, closes
 * ForgetInputPhoneActivity and RegisterPhoneCodeActivity, and then closes itself.
 */
package com.test.liushi.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.MyApp;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.InputTool;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

public class ForgetInputPasswordActivity extends BaseActivity {

    @BindView(R.id.forget_input_password_et_password)
    GeneralEditText forgetInputPasswordEtPassword;
    @BindView(R.id.forget_input_password_tv_finish)
    TextView forgetInputPasswordTvFinish;

    private String phone;
    /**
     * Holds the "phone_code" extra, which is sent as the verification value in findPassWord.
     */
    private String inputNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_input_password;
    }

    @Override
    protected void initView() {
        inputNumber = StringUtil.getString(getIntent().getStringExtra("phone_code"));
        phone = StringUtil.getString(getIntent().getStringExtra("phone"));
        // InputTool links the finish view to the password field, and its click callback is the
        // only path into ForgetPassword.
        new InputTool.Builder()
                .addText(forgetInputPasswordTvFinish)
                .editText(forgetInputPasswordEtPassword)
                .build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void setOnTextViewClickListener() {
                        ForgetPassword();
                    }
                });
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
     * 重置登录密码
     */
    private void ForgetPassword() {
        // The password is not trimmed, so only a truly empty field is rejected here.
        if (TextUtils.isEmpty(forgetInputPasswordEtPassword.getText().toString())) {
            showToast("请输入密码");
        } else {
            showLoadDialog();
            // The catch covers only exceptions thrown while findPassWord is called, not failures
            // reported later through the callbacks.
            try {
                MyRequest.findPassWord(this, phone, inputNumber, forgetInputPasswordEtPassword.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int type, String json) {
                        hideLoading();
                        showToast("重置密码成功");
                        // The new credentials are saved only after the server confirms the reset,
                        // so a failed reset leaves the stored values unchanged.
                        SpHelper.setPhone(phone);
                        SpHelper.setPassword(forgetInputPasswordEtPassword.getText().toString());
                        // Closes the earlier recovery screens so the back stack does not return to
                        // them.
                        MyApp.getInstance().finishActivity(ForgetInputPhoneActivity.class);
                        MyApp.getInstance().finishActivity(RegisterPhoneCodeActivity.class);
                        finish();
                    }

                    @Override
                    public void error(int type, String error) {
                        hideLoading();
                        showToast(error);
                    }

                    @Override
                    public void noNetwork(int type, String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
