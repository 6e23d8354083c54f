/*
 * Final registration screen: it takes the phone number and SMS code passed in as intent extras,
 * lets the user enter an optional nickname and a password typed twice, and submits them through
 * MyRequest.sendRegister. initView reads the extras and hooks the confirm text to register().
 * register() runs its checks in order: both password fields filled, format via
 * StringUtil.isPassword, then equality. It calls the server only when all three pass. On success
 * the credentials go into SpHelper, and the earlier registration screens are closed along with
 * this one, so back navigation does not lead into the flow again.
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

public class RegisterDataActivity extends BaseActivity {

    @BindView(R.id.register_data_et_username)
    GeneralEditText registerDataEtUsername;
    @BindView(R.id.register_data_et_password)
    GeneralEditText registerDataEtPassword;
    @BindView(R.id.register_data_tv_affirm)
    TextView registerDataTvAffirm;
    @BindView(R.id.register_data_et_password_affirm)
    GeneralEditText registerDataEtPasswordAffirm;
    /**
     * SMS code and phone number from the "phone_code" and "phone" extras, passed through
     * StringUtil.getString and sent unchanged with the register request.
     */
    private String inputNumber, phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra keys must match what the caller puts; RegisterPhoneCodeActivity puts exactly
        // "phone" and "phone_code".
        inputNumber = StringUtil.getString(getIntent().getStringExtra("phone_code"));
        phone = StringUtil.getString(getIntent().getStringExtra("phone"));

        // InputTool ties the confirm TextView to the two password fields only, so the nickname
        // field stays optional; the click callback is the only path into register().
        new InputTool.Builder()
                .addText(registerDataTvAffirm)
                .editText(registerDataEtPassword, registerDataEtPasswordAffirm)
                .build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void setOnTextViewClickListener() {
                        register();
                    }
                });
    }

    private void register() {

        // The empty check comes first, so isPassword and the equality test never see a blank
        // value; a blank password or blank confirmation gets the enter-password toast.
        if (!TextUtils.isEmpty(registerDataEtPassword.getText().toString())
                && !TextUtils.isEmpty(registerDataEtPasswordAffirm.getText().toString())) {
            //判断密码格式
            if (StringUtil.isPassword(this, registerDataEtPassword.getText().toString())) {
                // Compared with equals, so case and spaces count: "abc123" against "abc123 " is
                // rejected with the mismatch toast.
                if (registerDataEtPassword.getText().toString().equals(registerDataEtPasswordAffirm.getText().toString())) {
                    // The loading dialog shown here is hidden on each of the three callback paths
                    // and in the catch block, so every outcome clears it.
                    showLoadDialog();
                    try {
                        // The nickname is sent as typed, possibly empty; the password is read
                        // again from the field rather than cached.
                        MyRequest.sendRegister(this, phone, registerDataEtUsername.getText().toString(),
                                inputNumber, registerDataEtPassword.getText().toString(), new RequestCallBack() {
                            @Override
                            public void response(int code, String data) {
                                hideLoading();
                                showToast("注册成功");
                                // Saves the phone from the extras and the password still in the
                                // field when the callback runs.
                                SpHelper.setPhone(phone);
                                SpHelper.setPassword(registerDataEtPassword.getText().toString());
                                // The nickname is stored only when non-empty, so a blank nickname
                                // leaves any earlier stored value in place.
                                if (!StringUtil.isEmpty(registerDataEtUsername.getText().toString())) {
                                    SpHelper.setNickname(registerDataEtUsername.getText().toString());
                                }
                                // Closes the earlier screens of the flow through MyApp before
                                // finishing itself, so back navigation does not return into
                                // registration.
                                MyApp.getInstance().finishActivity(RegisterPhoneCodeActivity.class);
                                MyApp.getInstance().finishActivity(ProtocolActivity.class);
                                MyApp.getInstance().finishActivity(RegisterActivity.class);
                                finish();
                            }

                            @Override
                            public void error(int code, String msg) {
                                hideLoading();
                                showToast(msg);
                            }

                            @Override
                            public void noNetwork(int code, String msg) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast(getString(R.string.load_error));
                    }
                } else {
                    showToast("两次密码不一致，请重新输入");
                }
            } else {
                showToast("密码格式错误，请重新输入");
            }
        } else {
            showToast("请输入密码");
        }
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
