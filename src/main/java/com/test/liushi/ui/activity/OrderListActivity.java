/*
 * Shows the user's orders as a paged list backed by the page field, which holds the next page to
 * request. initData shows a loading dialog and fetches, pull-to-refresh resets page to 1 and
 * fetches, and load-more fetches the current value of page. Every fetch goes through
 * mineOrderLists, whose callback parses the JSON array and either replaces the adapter data (page
 * 1) or appends to it, advancing page only when rows arrived. Tapping an order opens
 * OrderDetailActivity with the order id as the "id" extra.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.test.liushi.R;
import com.test.liushi.adapter.OrderListAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.PublicVariate;
import com.test.liushi.model.OrderBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的订单
 * */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.order_list_recycler_view)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.order_list_smart)
    SmartRefreshLayout orderListSmart;
    private OrderListAdapter orderListAdapter;
    @BindView(R.id.order_list_null)
    LinearLayout orderListNull;
    /**
     * Starts at 1, is reset to 1 on refresh, and is incremented only after a non-empty page
     * arrives; for example, after pages 1 and 2 load it is 3, and an empty page 3 leaves it at 3.
     */
    private int page = 1;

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
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // Created here because initListener registers the item click listener on this adapter
        // instance.
        orderListAdapter = new OrderListAdapter(this);
        orderListRecyclerView.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        mineOrderLists();
    }

    @Override
    protected void initListener() {
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(OrderBean bean) {
                startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class).putExtra("id", bean.getId()));
            }
        });

        orderListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(orderListSmart);
                // Reset before the request so the callback treats the result as a first page and
                // replaces, rather than appends to, the list.
                page = 1;
                mineOrderLists();
            }
        });

        orderListSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(orderListSmart);
                // Load-more leaves page unchanged because it already points one past the last
                // loaded page.
                mineOrderLists();
            }
        });
    }

    private void mineOrderLists() {
        MyRequest.mineOrderLists(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                // The dialog and the refresh or load-more animation are stopped in every callback
                // branch, so whichever gesture started the request is released.
                hideLoading();
                PublicVariate.smartStop(orderListSmart);
                try {
                    List<OrderBean> list = JSON.parseArray(msg, OrderBean.class);
                    // A null or empty result on page 1 means there are no orders, so the
                    // empty-state view is shown and the list cleared; on a later page it only
                    // means the end was reached.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            orderListNull.setVisibility(View.VISIBLE);
                            orderListAdapter.setNewData(new ArrayList<>());
                        } else {
                            showToast("暂无更多订单");
                        }
                    } else {
                        if (page == 1){
                            orderListNull.setVisibility(View.GONE);
                            orderListAdapter.setNewData(list);
                        }else {
                            orderListAdapter.setAddData(list);
                        }
                        // Advanced only here, so a failed, empty or unparsable response lets the
                        // same page be requested again.
                        page++;
                    }
                } catch (Exception r) {
                    // A parse failure leaves the adapter and page untouched and only shows a retry
                    // toast.
                    showToast("加载错误，请重试");
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(orderListSmart);
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(orderListSmart);
                showToast(msg);
            }
        });
    }
}
