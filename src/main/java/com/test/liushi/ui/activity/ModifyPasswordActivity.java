/*
 * Changes the account password using an old and a new password field. InputTool ties the two
 * fields to the confirm text view and calls editPassword when that view is clicked. editPassword
 * checks both fields locally before any request is sent. On success, it stores the new password
 * with SpHelper and hands the activity to MyApp.finishLogin; errors only show a message.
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

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.modify_password_et_worn)
    GeneralEditText modifyPasswordEtWorn;
    @BindView(R.id.modify_password_et_new)
    GeneralEditText modifyPasswordEtNew;
    @BindView(R.id.modify_password_tv_affirm)
    TextView modifyPasswordTvAffirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        // addText names the confirm view and editText gives the fields the tool is built with. The
        // click callback is the only route into editPassword.
        new InputTool.Builder()
                .addText(modifyPasswordTvAffirm)
                .editText(modifyPasswordEtWorn, modifyPasswordEtNew)
                .build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void setOnTextViewClickListener() {
                        editPassword();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 修改密码
     */
    private void editPassword(){
        // Both fields must be non-empty. Only the new password then goes through
        // StringUtil.isPassword, so the old one can be any non-empty text.
        if (TextUtils.isEmpty(modifyPasswordEtWorn.getText().toString()) || TextUtils.isEmpty(modifyPasswordEtNew.getText().toString())){
            showToast("请输入密码");
            return;
        }
        if (!StringUtil.isPassword(this, modifyPasswordEtNew.getText().toString())){
            showToast("密码格式错误，请重新输入");
            return;
        }
        // The dialog is shown only after validation passes, so rejected input never leaves a
        // loading dialog to hide.
        showLoadDialog();
        // An exception thrown by the editPassword call itself is caught and printed instead of
        // ending the screen.
        try {
            MyRequest.editPassword(this, modifyPasswordEtWorn.getText().toString(), modifyPasswordEtNew.getText().toString(), new RequestCallBack() {
                @Override
                public void response(int code, String result) {
                    hideLoading();
                    showToast("修改密码成功");
                    // The new password is read from the field again when the reply arrives.
                    // finishLogin then receives this activity.
                    SpHelper.setPassword(modifyPasswordEtNew.getText().toString());
                    MyApp.getInstance().finishLogin(ModifyPasswordActivity.this);
                }

                @Override
                public void error(int errorCode, String errorMessage) {
                    hideLoading();
                    showToast(errorMessage);
                }

                @Override
                public void noNetwork(int networkCode, String message) {
                    hideLoading();
                    showToast(message);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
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
