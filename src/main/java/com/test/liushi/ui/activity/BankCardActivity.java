/*
 * Shows the driver's withdrawal account and whether it is bound, and opens BindingZFBActivity when
 * the card is tapped. initData only shows the loading dialog; the request itself runs in onResume,
 * so the status is fetched again each time the screen comes back, for example after binding. A
 * bound account is kept in withdrawBean, which the click handler reads to prefill the binding
 * screen.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lihang.ShadowLayout;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.WithdrawBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseActivity {

    @BindView(R.id.bank_card_tv_title)
    TextView bankCardTvTitle;
    @BindView(R.id.bank_card_tv_account)
    TextView bankCardTvAccount;
    @BindView(R.id.bank_card_tv_status)
    TextView bankCardTvStatus;
    @BindView(R.id.bank_card_shadow)
    ShadowLayout bankCardShadow;
    private WithdrawBean withdrawBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        showLoadDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getWithdrawAccount();
    }

    private void getWithdrawAccount() {
        MyRequest.driverZFBAmount(this, new RequestCallBack() {
            @Override
            public void response(int code, String callback) {
                hideLoading();
                try {
                    // withdrawBean is assigned before the views are filled, so even if filling
                    // throws, a tap still passes the parsed account on.
                    withdrawBean = JSON.parseObject(callback, WithdrawBean.class);
                    bankCardShadow.setVisibility(View.VISIBLE);
                    bankCardTvAccount.setVisibility(View.VISIBLE);
                    bankCardTvTitle.setText(StringUtil.getString(withdrawBean.getName()));
                    // The card number goes through getString first, then StringUtil.formatPhoneNo,
                    // before display.
                    bankCardTvAccount.setText(StringUtil.formatPhoneNo(StringUtil.getString(withdrawBean.getCardNumber())));
                    bankCardTvStatus.setText("已绑定");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String callback) {
                hideLoading();
                // Code 201 means there is no account. withdrawBean becomes null so that a tap
                // opens the binding screen without extras, and the card shows the generic title
                // with the account line hidden.
                if (code == 201) {// 没有对象
                    withdrawBean = null;
                    bankCardShadow.setVisibility(View.VISIBLE);
                    bankCardTvTitle.setText("支付宝");
                    bankCardTvAccount.setVisibility(View.GONE);
                    bankCardTvStatus.setText("未绑定");
                } else {
                    showToast(callback);
                }
            }

            @Override
            public void noNetwork(int code, String callback) {
                hideLoading();
                showToast(callback);
            }
        });

    }

    @Override
    protected void initListener() {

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

    @OnClick({R.id.bank_card_shadow})
    public void onViewClicked() {
        Intent intent = new Intent(this, BindingZFBActivity.class);
        // Extras are added only for a bound account. The card number travels under the key phone
        // and the account name under name.
        if (this.withdrawBean != null) {
            intent.putExtra("id", StringUtil.getString(this.withdrawBean.getId()));
            intent.putExtra("name", StringUtil.getString(this.withdrawBean.getName()));
            intent.putExtra("phone", StringUtil.getString(this.withdrawBean.getCardNumber()));
        }
        startActivity(intent);
    }
}
