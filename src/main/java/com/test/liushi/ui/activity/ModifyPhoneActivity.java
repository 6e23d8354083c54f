/*
 * Asks for a new phone number. When the confirm view is clicked, it checks the number and opens
 * ModifyPhoneCodeActivity with it.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

/**
 * 修改手机号码
 */
public class ModifyPhoneActivity extends BaseActivity {

    /**
     * Its text is read fresh for each check and for the extra, so the number passed on is the text
     * at the moment of the click.
     */
    @BindView(R.id.modify_phone_et_phone)
    GeneralEditText modifyPhoneEtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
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
     * The checks run in order, first empty and then format via StringUtil.isPhoneNo. Each has its
     * own toast and early return, so nothing starts unless both pass.
     */
    @OnClick(R.id.modify_phone_tv_affirm)
    public void onViewClicked() {
        if (modifyPhoneEtPhone.getText().toString().length() == 0){
            showToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneNo(modifyPhoneEtPhone.getText().toString())){
            showToast("请输入正确的手机号");
            return;
        }
        // The next screen gets the new number as "phone", and this one stays on the back stack.
        startActivity(new Intent(this, ModifyPhoneCodeActivity.class)
                .putExtra("phone", modifyPhoneEtPhone.getText().toString()));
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
