/*
 * Lets the user enter an amount and withdraw it from the wallet balance passed in as the "money"
 * extra. initView wires the input filter, balance text, adapter and a broadcast receiver, and
 * initListener adds the list item click and the input clamping. A list item click checks the
 * amount, then getWithdrawAccount fetches the bound account and shows a confirm dialog. That
 * dialog's click calls driverWithdrawMoney, which opens WithdrawResultActivity with the response
 * body as its "id" extra. The receiver registered in initView is unregistered in onDestroy.
 */
package com.test.liushi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.adapter.WithdrawAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.WithdrawBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.CashierInputFilter;
import com.test.liushi.util.StringUtil;
import com.test.liushi.util.WithdrawDialogUtil;

//提现
public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.withdraw_et_money)
    EditText withdrawEtMoney;
    @BindView(R.id.withdraw_tv_money)
    TextView withdrawTvMoney;
    @BindView(R.id.withdraw_list_view)
    ListView withdrawListView;
    private WithdrawAdapter withdrawAdapter;
    /**
     * Balance string from the "money" extra, used both as display text and, once parsed, as the
     * upper limit for the input.
     */
    private String canCashAmount;
    /**
     * Action string the receiver listens for; being the class's toString, it reads "class
     * com.test.liushi.ui.activity.WithdrawActivity".
     */
    public static String ACTION = WithdrawActivity.class.toString();
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast carrying ACTION opens a withdraw dialog with the broadcast's "phone"
            // extra as the account.
            if (intent != null) {
                new WithdrawDialogUtil.Builder()
                        .setType(3)
                        .setAccountType(2)
                        .setAccount(StringUtil.getString(intent.getStringExtra("phone")))
                        .setContext(WithdrawActivity.this)
                        .build();
            }
        }
    };

    @Override
    protected void initView() {
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // The registration here pairs with the unregister in onDestroy, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, intentFilter);
        // 设置过滤器
        InputFilter[] filters = {new CashierInputFilter()};
        // 设置过滤器
        withdrawEtMoney.setFilters(filters);
        canCashAmount = getIntent().getStringExtra("money");
        // If the "money" extra is missing, %s prints "null" in the balance line.
        withdrawTvMoney.setText(String.format("当前钱包余额%s元，", canCashAmount));
        withdrawAdapter = new WithdrawAdapter(this);
        withdrawListView.setAdapter(withdrawAdapter);

    }

    @Override
    protected void initListener() {
        withdrawAdapter.setOnItemClickListener(new WithdrawAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // The checks run on trimmed text: empty text, or a value not above zero, only
                // shows a toast and sends no request; for example "0.00" parses to 0 and is
                // rejected.
                if (StringUtil.isEmpty(withdrawEtMoney.getText().toString().trim())) {
                    showToast("请输入提现金额");
                } else {
                    if (Double.parseDouble(withdrawEtMoney.getText().toString().trim()) > 0) {
                        getWithdrawAccount(withdrawEtMoney.getText().toString());
                    } else {
                        showToast("请输入提现金额");
                    }
                }
            }
        });
        withdrawEtMoney.addTextChangedListener(new TextWatcher() { //textchange改变监听 也可以beforetextchange或者aftertextchange
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s为改变后的所有字符，包括原来的没有改变的字符。
                // start为添加或者修改的字符的位置（从0开始计算）。
                // before为被替换的长度，如果为新增则为0
                // count添加的字符个数
                try {
                    if (start >= 0) { //当修改或者新增后的值大于可提现金额时 则换为可提现金额
                        // Clamps the input to the balance: with canCashAmount "100", typing "150"
                        // replaces the text with "100", moves the cursor to the end and shows a
                        // toast. The setText call re-enters this method with "100", which is not
                        // greater than 100, so the clamping stops there.
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(canCashAmount)) {
                            // 替换的内容为可提现金额
                            CharSequence name = canCashAmount;
                            // 设置内容
                            withdrawEtMoney.setText(name);
                            // 设置光标在最后显示
                            withdrawEtMoney.setSelection(name.length());
                            showToast(String.format("提现金额不能超过%s元", canCashAmount));
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as the empty string left after deleting
                    // everything, lands here and is only logged.
                    Log.e("ontextchanged", "==" + e.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return false;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }


    @OnClick({R.id.withdraw_tv_all, R.id.withdraw_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_tv_all:
                // Filling in the whole balance also fires the text watcher, which leaves the text
                // as it is because it equals the limit.
                withdrawEtMoney.setText(canCashAmount);
                withdrawEtMoney.setSelection(withdrawEtMoney.getText().length());
                break;
            case R.id.withdraw_tv_confirm:
                withdrawAdapter.getCheckedItem();
                break;
        }
    }

    /**
     * 获取绑定的支付宝帐号信息
     */
    private void getWithdrawAccount(String money) {
        showLoadDialog();
        // Each callback hides the loading dialog before doing anything else.
        MyRequest.driverZFBAmount(this, new RequestCallBack() {
            @Override
            public void response(int requestCode, String s) {
                hideLoading();
                try {
                    WithdrawBean bean = JSON.parseObject(s, WithdrawBean.class);
                    // The confirm dialog holds on to bean and money; only its withdraw click
                    // starts driverWithdrawMoney with the account id.
                    new WithdrawDialogUtil.Builder()
                            .setType(1)
                            .setAccountType(2)
                            .setAccount(StringUtil.getString(bean.getCardNumber()))
                            .setContext(WithdrawActivity.this)
                            .setonWithdrawListener(new WithdrawDialogUtil.onWithdrawListener() {
                                @Override
                                public void setOnWithdrawClickListener() {
                                    driverWithdrawMoney(bean.getId(), money);
                                }
                            })
                            .build();
                } catch (Exception e) {
                    // A parse failure shows the exception message as a toast, and no dialog
                    // appears.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int requestCode, String message) {
                hideLoading();
                // A requestCode of 201 opens a dialog whose button leads to BindingZFBActivity;
                // any other error shows the server message.
                if (requestCode == 201)
                    new WithdrawDialogUtil.Builder()
                            .setType(2)
                            .setAccountType(2)
                            .setContext(WithdrawActivity.this)
                            .setonBindingListener(new WithdrawDialogUtil.onBindingListener() {
                                @Override
                                public void setOnBindingClickListener() {
                                    startActivity(new Intent(WithdrawActivity.this, BindingZFBActivity.class));
                                }
                            })
                            .build();
                else
                    showToast(message);
            }

            @Override
            public void noNetwork(int requestCode, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 申请提现
     */
    private void driverWithdrawMoney(String id, String money) {
        showLoadDialog();
        MyRequest.driverWithdrawMoney(this, id, money, new RequestCallBack() {
            @Override
            public void response(int requestCode, String s) {
                hideLoading();
                try {
                    // The raw response body is forwarded unparsed as the "id" extra that
                    // WithdrawResultActivity uses to load the result.
                    startActivity(new Intent(WithdrawActivity.this,WithdrawResultActivity.class)
                    .putExtra("id",s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int requestCode, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int requestCode, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the receiver registered in initView, so broadcasts no longer reach a destroyed
        // activity.
        unregisterReceiver(broadcastReceiver);
    }
}
