/*
 * Lets the user change the nickname. Pressing the title bar's right button sends the name field's
 * text through MyRequest.userInfoAmend with the code 1010. On a response, the same text is saved
 * with SpHelper under 1010, the activity returns result code 1010 to its caller and closes. On
 * error or no network, it only shows the message and stays open, so the user can retry.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.SpHelper;
import com.test.liushi.widget.GeneralEditText;
import com.test.liushi.widget.TitleBar;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.modify_nickname_title_bar)
    TitleBar modifyNicknameTitleBar;
    @BindView(R.id.modify_nickname_et_name)
    GeneralEditText modifyNicknameEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modifyNicknameTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                userInfoAmend();
            }
        });
    }

    /**
     * The loading dialog is shown before the request, and every callback path hides it again.
     */
    private void userInfoAmend() {
        showLoadDialog();
        MyRequest.userInfoAmend(this, 1010, modifyNicknameEtName.getText().toString(), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                // The field is read again here instead of being captured earlier, so the stored
                // value is whatever the field holds when the reply arrives.
                SpHelper.saveUserInfo(1010, modifyNicknameEtName.getText().toString());
                showToast("修改成功");
                setResult(1010);
                finish();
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
