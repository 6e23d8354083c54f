/*
 * Drives the driver wallet screen. It shows three totals (withdrawn, available and pending) and a
 * paged list of either withdrawal records or fund records. The totals are fetched again on every
 * resume. The list is first loaded from initData, then reloaded from page 1 on a tab switch or
 * pull-to-refresh, and continued on load-more. The page and type fields are shared by these
 * listeners and by the list response callback. Tapping the withdraw button opens the withdraw
 * screen only once a non-zero available amount has arrived.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.liushi.R;
import com.test.liushi.adapter.WalletAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.PublicVariate;
import com.test.liushi.model.WalletMoneyBean;
import com.test.liushi.model.WalletWithdrawBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity {

    /**
     * One adapter serves both record kinds, and its set and add methods are chosen according to
     * type.
     */
    private WalletAdapter walletAdapter;
    /**
     * Holds the page most recently parsed, typed as a raw List because it can contain either bean
     * class.
     */
    private List list;
    /**
     * Holds the next 1-based page to request. It returns to 1 on a tab switch or refresh, and it
     * advances only after a non-empty page.
     */
    private int page = 1;
    /**
     * Starts as false, so the very first request from initData asks for fund records.
     */
    private boolean type;//true：提现，false：资金
    /**
     * Stays null until the first status response sets it, and the withdraw button checks it as a
     * gate.
     */
    private Double canCashAmount;

    @BindView(R.id.wallet_tv_already)
    TextView walletTvAlready;
    @BindView(R.id.wallet_tv_may)
    TextView walletTvMay;
    @BindView(R.id.wallet_tv_await)
    TextView walletTvAwait;
    @BindView(R.id.wallet_radio_group)
    RadioGroup walletRadioGroup;
    @BindView(R.id.wallet_recycler_view)
    RecyclerView walletRecyclerView;
    @BindView(R.id.wallet_smart)
    SmartRefreshLayout walletSmart;
    @BindView(R.id.wallet_null)
    LinearLayout walletNull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        walletAdapter = new WalletAdapter(this);
        walletRecyclerView.setAdapter(walletAdapter);
    }

    @Override
    protected void initData() {
        // Placeholder totals of 0.00 use the same two-span format that driverMoneyStatus rebuilds:
        // a large bold amount, then a smaller label on the next line.
        SpanUtils.with(walletTvAlready)
                .append("0.00")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                .setBold()
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .append("\n已提现")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .create();

        SpanUtils.with(walletTvMay)
                .append("0.00")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                .setBold()
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .append("\n可提现")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .create();

        SpanUtils.with(walletTvAwait)
                .append("0.00")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                .setBold()
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .append("\n待提现")
                .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                .create();

        // The dialog is hidden by whichever callback of driverQueryRecord fires.
        showLoadDialog();
        driverQueryRecord(type);
    }

    @Override
    protected void initListener() {
        // On a tab switch, page resets and the list scrolls to the top, so the page-1 answer
        // replaces the other kind's rows instead of being appended.
        walletRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.wallet_radio_button_money:
                    showLoadDialog();
                    page = 1;
                    walletRecyclerView.scrollToPosition(0);
                    type = false;
                    driverQueryRecord(type);
                    break;
                case R.id.wallet_radio_button_withdraw:
                    showLoadDialog();
                    page = 1;
                    walletRecyclerView.scrollToPosition(0);
                    type = true;
                    driverQueryRecord(type);
                    break;
            }
        });

        // Refresh resets page to 1, while load-more keeps the current page, which is already the
        // next one to fetch.
        walletSmart.setOnRefreshListener(refreshLayout -> {
            PublicVariate.onRefresh(walletSmart);
            page = 1;
            driverQueryRecord(type);
        });
        walletSmart.setOnLoadMoreListener(refreshLayout -> {
            PublicVariate.onLoading(walletSmart);
            driverQueryRecord(type);
        });

        walletAdapter.setOnItemClickListener(new WalletAdapter.onItemClickListener() {
            @Override
            public void setOnItemWalletClickListener(WalletWithdrawBean walletWithdrawBean) {
                startActivity(new Intent(WalletActivity.this, WithdrawResultActivity.class)
                        .putExtra("id", walletWithdrawBean.getId())
                );
            }
        });
    }

    @OnClick(R.id.wallet_tv_button)
    public void onViewClicked() {
        // Catches both the case where no status has arrived yet (null) and an available amount of
        // exactly zero.
        if (canCashAmount == null || canCashAmount == 0){
            showToast("暂无可以提现金额");
            return;
        }

        // The amount travels as a string formatted by StringUtil.getString, not as a double extra.
        startActivity(new Intent(this, WithdrawActivity.class)
                .putExtra("money", StringUtil.getString(canCashAmount))
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The totals refresh on each resume, so returning from a withdrawal shows updated figures.
        driverMoneyStatus();
    }

    private void driverMoneyStatus() {
        MyRequest.driverMoneyStatus(this, new RequestCallBack() {
            @Override
            public void response(int type, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getDouble throws when a key is missing or not numeric. The catch below then
                    // shows the exception message, and none of the three totals is redrawn.
                    Double cashingAmount = jsonObject.getDouble("cashingAmount");
                    Double oldCashAmount = jsonObject.getDouble("oldCashAmount");
                    // Read last, so if an earlier key fails, canCashAmount keeps its previous
                    // value.
                    canCashAmount = jsonObject.getDouble("canCashAmount");

                    SpanUtils.with(walletTvAlready)
                            .append(StringUtil.getString(oldCashAmount))
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                            .setBold()
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .append("\n已提现")
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .create();

                    SpanUtils.with(walletTvMay)
                            .append(StringUtil.getString(canCashAmount))
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                            .setBold()
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .append("\n可提现")
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .create();

                    SpanUtils.with(walletTvAwait)
                            .append(StringUtil.getString(cashingAmount))
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_20)))
                            .setBold()
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .append("\n待提现")
                            .setFontSize((int) (getResources().getDimension(R.dimen.sp_14)))
                            .setForegroundColor(Color.parseColor(getString(R.color.color_FFFFFF)))
                            .create();

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int type, String result) {
                showToast(result);
            }

            @Override
            public void noNetwork(int type, String result) {
                showToast(result);
            }
        });
    }

    private void driverQueryRecord(boolean type) {
        // The captured parameter type, which shadows the field, records which tab this request was
        // made for.
        MyRequest.driverQueryRecord(this, page, type, new RequestCallBack() {
            @Override
            public void response(int i, String response) {
                // The dialog and refresh indicators are stopped before the stale-answer check, so
                // even a dropped answer ends the spinner.
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                // An answer for the tab that is no longer selected is dropped.
                if (type != WalletActivity.this.type) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When the records string is empty, page 1 shows the empty view and clears the
                    // adapter. A later page only shows a "no more" toast and leaves page
                    // unchanged.
                    if (StringUtil.isEmpty(jsonObject.getString("records"))) {
                        if (type) {
                            if (page == 1) {
                                walletNull.setVisibility(View.VISIBLE);
                                walletAdapter.setNewWithdrawData(new ArrayList<>());
                            } else {
                                showToast("暂无更多提现记录");
                            }
                        } else {
                            if (page == 1) {
                                walletNull.setVisibility(View.VISIBLE);
                                walletAdapter.setNewMoneyData(new ArrayList<>());
                            } else {
                                showToast("暂无更多资金记录");
                            }
                        }
                    } else {
                        // The parse class follows the request's type, matching the adapter method
                        // that receives the list.
                        walletNull.setVisibility(View.GONE);
                        if (type) {
                            list = JSON.parseArray(jsonObject.getString("records"), WalletWithdrawBean.class);
                            if (page == 1) {
                                walletAdapter.setNewWithdrawData(list);
                            } else {
                                walletAdapter.setAddWithdrawData(list);
                            }
                        } else {
                            list = JSON.parseArray(jsonObject.getString("records"), WalletMoneyBean.class);
                            if (page == 1) {
                                walletAdapter.setNewMoneyData(list);
                            } else {
                                walletAdapter.setAddMoneyData(list);
                            }
                        }
                        // For example, after page 1 loads, page becomes 2, and load-more then asks
                        // for 2. If page 2 comes back empty, page stays 2.
                        page += 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int i, String response) {
                // Errors leave page as it is, so a retry asks for the same page again.
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                showToast(response);
            }

            @Override
            public void noNetwork(int i, String response) {
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                showToast(response);
            }
        });
    }

    /**
     * The BaseActivity hooks below enable slide-back for this screen and leave the top bar off.
     */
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
}
