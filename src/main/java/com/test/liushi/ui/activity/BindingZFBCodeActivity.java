/*
 * Second step of the Alipay binding. It takes phone, name and id from the intent, requests an SMS
 * code as soon as the screen opens, and collects the entered code from VerCodeInputView.
 * Confirming sends all four values through driverZFBAmountAdd. On success it closes
 * BindingZFBActivity, broadcasts the phone on WithdrawActivity.ACTION, and then closes itself.
 * CountDownTool drives the resend view and is stopped in onDestroy.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.MyApp;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.CountDownTool;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.VerCodeInputView;

/**
 * 绑定支付宝验证码
 */
public class BindingZFBCodeActivity extends BaseActivity {

    @BindView(R.id.binding_zfb_code_tv_phone)
    TextView bindingZfbCodeTvPhone;
    @BindView(R.id.binding_zfb_code_tv_down)
    TextView bindingZfbCodeTvDown;
    @BindView(R.id.binding_zfb_code_ver_code)
    VerCodeInputView bindingZfbCodeVerCode;

    private String phone;
    private String name;
    private String cardId;
    /**
     * Set only by the input's completion callback. It stays null until the code is complete, so
     * confirm is rejected until then.
     */
    private String code;
    /**
     * Shared by each send, so a resend restarts the same countdown object.
     */
    private CountDownTool countDownTool = new CountDownTool();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_zfb_code;
    }

    @Override
    protected void initView() {
        phone = StringUtil.getString(getIntent().getStringExtra("phone"));
        name = StringUtil.getString(getIntent().getStringExtra("name"));
        cardId = StringUtil.getString(getIntent().getStringExtra("id"));
        // The phone comes from the previous screen and is shown unformatted after the label.
        bindingZfbCodeTvPhone.setText("验证码已发送您的手机 " + phone);
    }

    @Override
    protected void initData() {
        bindingZfbCodeVerCode.setAutoWidth();
        bindingZfbCodeVerCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                // Later completions overwrite this value, so the most recent full entry is the one
                // submitted.
                code = content;
            }
        });
        // Sends the first code on open, so the user does not need to tap resend.
        sendMessage();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks on a view whose activity has been destroyed.
        if (countDownTool != null) {
            countDownTool.finish();
        }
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


    @OnClick({R.id.binding_zfb_code_tv_affirm, R.id.binding_zfb_code_tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_zfb_code_tv_affirm:
                // isEmpty rejects the null value that code has before the input is complete.
                if (StringUtil.isEmpty(code)) {
                    showToast("请输入验证码");
                    break;
                }
                driverZFBAmountAdd();
                break;
            case R.id.binding_zfb_code_tv_down:
                // Resend uses the same request as the first send, and its success callback
                // restarts the countdown.
                sendMessage();
                break;
            default:
        }
    }

    private void sendMessage() {
        showLoadDialog();
        MyRequest.driverBindingZFB(this, phone, new RequestCallBack() {
            @Override
            public void response(int type, String json) {
                hideLoading();
                showToast("发送成功");
                // The countdown is attached and started only after a successful send, so a failed
                // send leaves the resend view as it was.
                countDownTool.send(bindingZfbCodeTvDown);
                countDownTool.start(60);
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
    }

    private void driverZFBAmountAdd() {

        showLoadDialog();
        MyRequest.driverZFBAmountAdd(this,phone, name, code, cardId, new RequestCallBack() {
            @Override
            public void response(int type, String json) {
                hideLoading();
                try {
                    showToast("添加成功");
                    // Closes the first binding screen still on the back stack, so finishing here
                    // does not return the user to it.
                    MyApp.getInstance().finishActivity(BindingZFBActivity.class);
                    // Broadcasts the bound phone under WithdrawActivity.ACTION so that screen can
                    // update.
                    Intent intent = new Intent(WithdrawActivity.ACTION);
                    intent.putExtra("phone", phone);
                    sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();

                }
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
    }
}
