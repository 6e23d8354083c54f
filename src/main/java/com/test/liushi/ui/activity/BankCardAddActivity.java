/*
 * Screen for entering a bank card number. It gives BaseActivity its layout and top bar settings,
 * and ButterKnife binds the number field and the go-to button to this class.
 */
package com.test.liushi.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;

public class BankCardAddActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind below, so it is null until onCreate has run.
     */
    @BindView(R.id.bank_card_add_et_number)
    EditText bankCardAddEtNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must be in place before this
        // call, which is why it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_add;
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
     * This override and the three after it supply BaseActivity's top bar visibility, color, text
     * style and slide-back behaviour.
     */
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


    @OnClick(R.id.bank_card_add_tv_goto)
    public void onViewClicked() {
    }
}
