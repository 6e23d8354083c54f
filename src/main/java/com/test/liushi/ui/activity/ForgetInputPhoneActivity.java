/*
 * Lets a user reset a forgotten password by requesting a verification code for a phone number and
 * then sending that code with a new password. Both buttons go through onViewClicked, which checks
 * the fields in a fixed order and stops at the first failure with a toast. When a code is sent,
 * the shared CountDownTool starts a 60-second countdown on the code TextView, and onDestroy stops
 * it. When a reset succeeds, the phone and new password are saved through SpHelper, which
 * LoginActivity reads to prefill the phone, and the screen finishes.
 */
package com.test.liushi.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.CountDownTool;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

public class ForgetInputPhoneActivity extends BaseActivity {
    @BindView(R.id.forget_input_phone_et_phone)
    GeneralEditText forgetInputPhoneEtPhone;
    @BindView(R.id.forget_input_phone_et_code)
    GeneralEditText forgetInputPhoneEtCode;
    @BindView(R.id.forget_input_phone_tv_code)
    TextView forgetInputPhoneTvCode;
    @BindView(R.id.forget_input_phone_et_password)
    GeneralEditText forgetInputPhoneEtPassword;
    @BindView(R.id.forget_input_phone_et_password_affirm)
    GeneralEditText forgetInputPhoneEtPasswordAffirm;

    /**
     * Created once per instance in the constructor. It is attached to the code TextView and
     * started only after a send succeeds, and it is finished in onDestroy.
     */
    private CountDownTool countDownTool;

    public ForgetInputPhoneActivity() {
        countDownTool = new CountDownTool();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_input_phone;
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

    /**
     * Handles both the next button and the get-code button, switching on the clicked view's id.
     * Each check returns early, so only the first problem found is shown.
     */
    @OnClick({R.id.forget_input_phone_tv_next, R.id.forget_input_phone_tv_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.forget_input_phone_tv_next:
                if (!StringUtil.isPhoneNo(forgetInputPhoneEtPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(forgetInputPhoneEtCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // The code must be exactly four characters. For example, "123" gets past the empty
                // check above but is rejected here.
                if (forgetInputPhoneEtCode.getText().toString().length() != 4) {
                    showToast("请输入完整的验证码");
                    return;
                }
                if (StringUtil.isEmpty(forgetInputPhoneEtPassword.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(forgetInputPhoneEtPasswordAffirm.getText().toString())) {
                    showToast("请正确密码");
                    return;
                }
                // The two password entries must match exactly under String.equals. Only then is
                // the reset request sent; otherwise a mismatch toast is shown.
                if (forgetInputPhoneEtPassword.getText().toString().equals(forgetInputPhoneEtPasswordAffirm.getText().toString())) {
                    ForgetPassword();
                } else showToast("两次密码输入不一致");

                break;
            case R.id.forget_input_phone_tv_code:
                // Requesting a code needs only a valid phone number. The code and password fields
                // are not checked on this path.
                if (!StringUtil.isPhoneNo(forgetInputPhoneEtPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendMessage(forgetInputPhoneEtPhone.getText().toString());
                break;
        }
    }

    /**
     * Shows a loading dialog, then requests a code for mobile. Every callback, whether success,
     * server error or no network, hides the dialog.
     */
    private void sendMessage(String mobile) {
        showLoadDialog();
        MyRequest.sendMessage(this, mobile, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                showToast("发送成功");
                // The countdown is attached and started only on success. The error and no-network
                // paths just show the message returned in data.
                countDownTool.send(forgetInputPhoneTvCode);
                countDownTool.start(60);
            }

            @Override
            public void error(int code, String data) {
                hideLoading();
                showToast(data);
            }

            @Override
            public void noNetwork(int code, String data) {
                hideLoading();
                showToast(data);
            }
        });
    }


    /**
     * Reads the phone, code and new password straight from the fields at call time. Success stores
     * the phone and password via SpHelper and closes the screen.
     */
    private void ForgetPassword() {
        showLoadDialog();
        MyRequest.findPassWord(this, forgetInputPhoneEtPhone.getText().toString(), forgetInputPhoneEtCode.getText().toString(), forgetInputPhoneEtPassword.getText().toString(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // If saving to SpHelper throws, the exception is printed, finish is skipped and
                // the screen stays open.
                try {
                    hideLoading();
                    showToast("重置密码成功");
                    SpHelper.setPhone(forgetInputPhoneEtPhone.getText().toString());
                    SpHelper.setPassword(forgetInputPhoneEtPassword.getText().toString());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(int code, String data) {
                hideLoading();
                showToast(data);
            }

            @Override
            public void noNetwork(int code, String data) {
                hideLoading();
                showToast(data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown when the screen is destroyed, so it does not keep updating a view
        // that is gone.
        if (countDownTool != null)
            countDownTool.finish();
    }

    /**
     * These four overrides configure BaseActivity's top bar for this screen: the text-colour flag
     * is on, the bar is transparent and shown, and slide-back is enabled.
     */
    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
