/*
 * Second registration step, also reused for password recovery. It shows the phone number passed in
 * and opens a RegisterDialogUtil dialog with an image captcha fetched from the server. Once the
 * user enters four characters there, it requests an SMS code for that phone. The SMS code is typed
 * into a VerCodeInputView whose completion listener stores it. The next button forwards phone and
 * code to ForgetInputPasswordActivity or RegisterDataActivity, depending on the "entrance" extra.
 * Two timers run alongside: a 30-second CountDownTimer that throttles captcha refreshes and a
 * CountDownTool that counts 60 on the resend text; onDestroy stops both.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.CountDownTool;
import com.test.liushi.util.JSONTools;
import com.test.liushi.util.MyImageUtil;
import com.test.liushi.util.RegisterDialogUtil;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.VerCodeInputView;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.register_phone_code_ver_code)
    VerCodeInputView registerPhoneCodeVerCode;
    @BindView(R.id.register_phone_code_phone)
    TextView registerPhoneCodePhone;
    @BindView(R.id.register_phone_code_down)
    TextView registerPhoneCodeDown;
    /**
     * phone comes from the intent, code keeps the last four-character captcha entry, and
     * inputNumber keeps the SMS code from the completion listener, staying null until the input
     * first completes.
     */
    private String phone, code, inputNumber;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left before another captcha image may be requested; 0 means a refresh is allowed.
     */
    private int countDown = 0;
    private CountDownTool countDownTool = new CountDownTool();
    private RegisterDialogUtil registerDialogUtil;
    /**
     * True leads on to the password-reset screen; false, the default when the extra is absent,
     * leads to RegisterDataActivity.
     */
    private boolean entrance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_phone_code;
    }

    @Override
    protected void initData() {
        registerPhoneCodeVerCode.setAutoWidth();
        // inputNumber changes only when this listener fires; until then it is null and the next
        // button shows the enter-code toast.
        registerPhoneCodeVerCode.setOnCompleteListener(value -> inputNumber = value);
    }

    @Override
    protected void initView() {
        entrance = getIntent().getBooleanExtra("entrance", false);
        phone = StringUtil.getString(getIntent().getStringExtra("phone"));

        registerDialogUtil = new RegisterDialogUtil.Builder()
                .setContext(this)
                .build();

        registerPhoneCodePhone.setText("验证码已发送您的手机 " + phone);

        // The timer must exist before getImageCode, whose success callback starts it.
        initCountDownTimer();
        getImageCode();
        registerDialogUtil.showDialog();
        registerDialogUtil.setOnTextViewClickListener(new RegisterDialogUtil.onListener() {
            @Override
            public void setOnTextViewClickListener(String value) {
                if (StringUtil.isEmpty(value)) {
                    showToast("请输入验证码");
                } else {
                    // Only a four-character captcha triggers the SMS request; "ab3" gets the
                    // enter-correct-code toast and nothing is sent. Passing true makes sendMessage
                    // dismiss the dialog on success.
                    if (value.length() == 4) {
                        code = value;
                        sendMessage(true);
                    } else {
                        showToast("请输入正确的验证码");
                    }
                }
            }

            @Override
            public void setOnCancelListener() {
                // Cancelling the captcha dialog closes this whole screen.
                finish();
            }

            @Override
            public void setOnImageClickListener() {
                // A new image is fetched only after the 30-second window has run out; 12 seconds
                // into it, countDown is 18 and the toast asks the user to wait 18 seconds.
                if (countDown == 0) {
                    // Restores the dialog's normal view first when it is in its error state.
                    if (registerDialogUtil.isError()) {
                        registerDialogUtil.getDefaultView();
                    }
                    getImageCode();
                } else {
                    showToast("请" + countDown + "秒钟之后再次获取");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }

    @OnClick({R.id.register_phone_code_down, R.id.register_phone_code_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_code_down:
                // The resend text requests the SMS directly, passing false so no dialog is
                // dismissed on success.
                sendMessage(false);
                break;
            case R.id.register_phone_code_tv_next:
                if (!StringUtil.isEmpty(inputNumber)) {
                    //输入完整性判断
                    if (inputNumber.length() != 4) {
                        showToast("请完整的验证码");
                    } else {
                        if (entrance) {
                            startActivity(new Intent(this, ForgetInputPasswordActivity.class)
                                    .putExtra("phone", phone)
                                    .putExtra("phone_code", inputNumber));
                        } else {
                            startActivity(new Intent(this, RegisterDataActivity.class)
                                    .putExtra("phone", phone)
                                    .putExtra("phone_code", inputNumber));
                        }
                    }
                } else {
                    showToast("请输入验证码");
                }
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getImageCode() {
        // On success the Base64 image from the JSON "base64" field is decoded into the dialog and
        // the 30-second refresh window starts. A missing field only prints the JSONException, so
        // the image and countdown stay as they were.
        MyRequest.getImageCode(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                JSONObject jsonObject = JSONTools.parseJSON(data);
                try {
                    registerDialogUtil.setImageView(MyImageUtil.base64ToBitmap(jsonObject.getString("base64")));
                    //开始倒计时
                    countDownTimer.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
                // Both failure paths show the message and call the no-argument setImageView in
                // place of a decoded image.
                registerDialogUtil.setImageView();
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
                registerDialogUtil.setImageView();
            }
        });
    }

    /**
     * 视图验证码的倒计时
     */
    private void initCountDownTimer() {
        // 30 seconds with one-second ticks; onTick keeps whole seconds left by integer division,
        // so 17400 ms gives 17.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown = (int) (millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Reset explicitly to 0 so the refresh check in setOnImageClickListener passes
                // again.
                countDown = 0;
                cancel();
            }
        };
    }

    /**
     * type is true when called from the captcha dialog, which is then dismissed on success, and
     * false for the resend text. Each success hands the resend TextView to countDownTool and
     * starts a 60-second count.
     */
    private void sendMessage(boolean type) {
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                showToast("发送成功");
                if (type) {
                    registerDialogUtil.getDialog().dismiss();
                }
                countDownTool.send(registerPhoneCodeDown);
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

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

}
