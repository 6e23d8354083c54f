/*
 * Signs a user in with phone and password and opens MainActivity on success. It also links to the
 * forgot-password and registration screens. initData prefills the phone from SpHelper, which this
 * screen and the reset screen both write. On success, the JSON response gives a token, which is
 * saved to SpHelper, and an id, which is used as the JPush alias, before this screen finishes.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.JPushSetAlias;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_et_username)
    GeneralEditText loginEtUsername;
    @BindView(R.id.login_et_password)
    GeneralEditText loginEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // After a stored phone is prefilled, the selection is set to the text length so the cursor
        // sits after the last digit.
        if (!StringUtil.isEmpty(SpHelper.getPhone())) {
            loginEtUsername.setText(SpHelper.getPhone());
            loginEtUsername.setSelection(loginEtUsername.getText().toString().length());
        }
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.login_tv_forget_password, R.id.login_tv_register, R.id.login_tv_login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Forgot-password opens ForgetInputPhoneActivity, and registration starts at
            // ProtocolActivity rather than at a form on this screen.
            case R.id.login_tv_forget_password:
                //忘记密码
                startActivity(new Intent(this, ForgetInputPhoneActivity.class));
                break;
            case R.id.login_tv_register:
                //注册
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.login_tv_login_button:
                //登录按钮
                login();
                break;
            default:
                break;
        }
    }


    private void login() {
        // An empty or badly formatted phone gets one combined message. The password is checked
        // only after the phone passes.
        if (TextUtils.isEmpty(loginEtUsername.getText().toString()) || !StringUtil.isPhoneNo(loginEtUsername.getText().toString())) {
            showToast("手机号为空或格式错误，请重新输入");
        } else if (TextUtils.isEmpty(loginEtPassword.getText().toString())) {
            showToast("请输入密码");
        } else {
            // The catch covers exceptions thrown while showing the dialog or starting the request.
            try {
                showLoadDialog("正在登录...");
                MyRequest.userLogin(this, loginEtUsername.getText().toString(), loginEtPassword.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        // The field text is read again inside the callback, so what gets saved is
                        // whatever the fields hold when the response arrives.
                        SpHelper.setPhone(loginEtUsername.getText().toString());
                        SpHelper.setPassword(loginEtPassword.getText().toString());
                        // data is parsed as a JSON object, and the token and id are read from it
                        // by key.
                        JSONObject object = JSON.parseObject(data);
                        SpHelper.setToken(StringUtil.getString(object.getString("token")));
                        showToast("登录成功");
                        // JPushInterfaceState runs before setAlias, and the alias is the user id
                        // taken from the response.
                        JPushSetAlias.JPushInterfaceState();
                        JPushSetAlias.setAlias(StringUtil.getString(object.getString("id")));
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so pressing back
                        // in MainActivity does not return here.
                        finish();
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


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
        return false;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
