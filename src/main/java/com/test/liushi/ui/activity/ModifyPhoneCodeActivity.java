/*
 * Collects a verification code in a VerCodeInputView. The view's completion callback stores the
 * entered code in inputNumber, and the confirm click reads that field. A stored code is shown as a
 * toast; otherwise the user is asked to enter one.
 */
package com.test.liushi.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.VerCodeInputView;

/**
 * 修改手机验证码
 */
public class ModifyPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.modify_phone_code_ver_code)
    VerCodeInputView modifyPhoneCodeVerCode;
    
    /**
     * Null until the code input reports completion. Only the completion listener writes it.
     */
    private String inputNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The listener is attached in initData, so inputNumber is filled only by completion events
        // after that point.
        modifyPhoneCodeVerCode.setAutoWidth();
        modifyPhoneCodeVerCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                inputNumber = content;
            }
        });
    }

    @Override
    protected void initListener() {

    }
    
    @OnClick(R.id.modify_phone_code_tv_affirm)
    public void onViewClicked() {
        if (!StringUtil.isEmpty(inputNumber)){
            showToast(inputNumber);
        } else {
            showToast("请输入验证码");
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
