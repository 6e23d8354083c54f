/*
 * Lists the passengers of one order, identified by the id Intent extra. initView sets up a
 * PassengerListAdapter with no click handling, and initData fetches the order detail once; the
 * response text is parsed as a JSON array of PassengerBean and handed to the adapter.
 */
package com.test.liushi.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.adapter.PassengerListAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;

import java.util.List;

/*
 * 订单详情（该订单下的乘客）
 * */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_detail_recycler_view)
    RecyclerView orderDetailRecyclerView;

    private PassengerListAdapter passengerListAdapter;
    private String distributeOrderId;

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

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        distributeOrderId = StringUtil.getString(getIntent().getStringExtra("id"));
        // 只读展示：不设置条目点击监听，行内按钮不做任何操作
        passengerListAdapter = new PassengerListAdapter(this);
        orderDetailRecyclerView.setAdapter(passengerListAdapter);
    }

    @Override
    protected void initData() {
        mineOrderListsDetail();
    }

    @Override
    protected void initListener() {

    }

    private void mineOrderListsDetail() {
        // Every callback path calls hideLoading, so the dialog closes whether the request
        // succeeds, fails or finds no network.
        showLoadDialog();
        MyRequest.mineOrderListsDetail(this, distributeOrderId, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                // The try covers both parsing and setNewData; any exception there is only printed,
                // with no toast, and if parsing fails the adapter is not touched.
                try {
                    List<PassengerBean> list = JSON.parseArray(msg, PassengerBean.class);
                    passengerListAdapter.setNewData(list);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                // error and noNetwork differ only in which case triggers them; both show the
                // message text from the callback.
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
