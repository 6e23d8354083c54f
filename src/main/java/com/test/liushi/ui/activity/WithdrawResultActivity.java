/*
 * Loads and shows the state of one withdrawal, identified by the "id" extra. initData calls
 * driverWithdrawResult, which requests the record and parses it as WithdrawResultBean. It then
 * fills the submit line, the channel label and the status views; the other lifecycle hooks are
 * left empty.
 */
package com.test.liushi.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.WithdrawResultBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;
import com.test.liushi.util.TimeUtil;

//提现结果
public class WithdrawResultActivity extends BaseActivity {


    /**
     * Title line, filled with the amount once the response arrives.
     */
    @BindView(R.id.withdraw_result_tv_submit_title)
    TextView withdrawResultTvSubmitTitle;
    @BindView(R.id.withdraw_result_lin)
    LinearLayout withdrawResultLin;
    @BindView(R.id.withdraw_result_tv_submit_time)
    TextView withdrawResultTvSubmitTime;
    @BindView(R.id.withdraw_result_tv_dispose_title)
    TextView withdrawResultTvDisposeTitle;
    @BindView(R.id.withdraw_result_tv_dispose_time)
    TextView withdrawResultTvDisposeTime;
    @BindView(R.id.withdraw_result_tv_result)
    TextView withdrawResultTvResult;
    @BindView(R.id.withdraw_result_view_dispose)
    View withdrawResultViewDispose;
    @BindView(R.id.withdraw_result_view_result)
    View withdrawResultViewResult;
    @BindView(R.id.withdraw_result_iv_result)
    ImageView withdrawResultIvResult;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        driverWithdrawResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_result;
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
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }


    private void driverWithdrawResult() {
        showLoadDialog();
        // Without an id no request is made; the loader is hidden again and an error toast is
        // shown.
        if(StringUtil.isEmpty(getIntent().getStringExtra("id"))){
            hideLoading();
            showToast("加载错误，请稍后再试");
            return;
        }
        // The id is passed through StringUtil.getString only after the emptiness check above.
        MyRequest.driverWithdrawResult(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int requestCode, String s) {
                hideLoading();
                try {
                    // A parse or view error shows a toast. If parsing fails, withdrawResultLin
                    // keeps its previous visibility.
                    WithdrawResultBean bean = JSON.parseObject(s, WithdrawResultBean.class);
                    // The detail block is shown only once a response has been parsed.
                    withdrawResultLin.setVisibility(View.VISIBLE);
                    withdrawResultTvSubmitTitle.setText(String.format("%s元提现申请已提交", StringUtil.getString(bean.getAmount())));
                    withdrawResultTvSubmitTime.setText(TimeUtil.getNewDataDD());
                    // Type codes 1 to 3 pick a channel label that prefixes the status text; any
                    // other code leaves the label empty, so only the status words appear.
                    String type = "";
                    switch (bean.getType()) {
                        case 1:
                            type = "银行卡";
                            break;
                        case 2:
                            type = "支付宝";
                            break;
                        case 3:
                            type = "微信";
                            break;
                    }
                    withdrawResultTvSubmitTime.setText(StringUtil.getString(bean.getCreateAt()));
                    // The state picks the progress display. State 1 only sets the in-progress
                    // text. State 2 colors the dispose and result views with colorAccent, swaps in
                    // the cheng icon and sets the success text. State 3 colors the same views and
                    // sets the failure text but keeps the icon. Any other state leaves the views
                    // as laid out.
                    switch (bean.getState()) {
                        case 1:
                            // For example, type 1 with state 1 gives "银行卡提现中".
                            withdrawResultTvResult.setText(String.format("%s提现中", type));
                            break;
                        case 2:
                            withdrawResultViewDispose.setBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
                            withdrawResultViewResult.setBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
                            withdrawResultIvResult.setImageResource(R.mipmap.cheng);
                            withdrawResultTvResult.setText(String.format("%s到账成功", type));
                            break;
                        case 3:
                            withdrawResultViewDispose.setBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
                            withdrawResultViewResult.setBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
                            withdrawResultTvResult.setText(String.format("%s到账失败", type));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载错误，请稍后再试");
                }
            }

            // Both error and noNetwork hide the loader and show the given message, leaving the
            // detail block as laid out.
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
}
