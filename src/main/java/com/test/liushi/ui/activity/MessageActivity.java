/*
 * Shows a paged list of messages in a RecyclerView inside a pull-to-refresh layout. initData loads
 * the first page, and the refresh and load-more listeners call the same loader, messageListsData.
 * The shared page counter decides whether a reply replaces the adapter's list or is appended to
 * it. It advances only after a non-empty page is parsed, so a failed load retries the same page.
 * An empty first page shows the messageNull placeholder instead of the list.
 */
package com.test.liushi.ui.activity;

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
import com.test.liushi.adapter.MessageAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.PublicVariate;
import com.test.liushi.model.MessageBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_recycler_view)
    RecyclerView messageRecyclerView;
    @BindView(R.id.message_smart)
    SmartRefreshLayout messageSmart;
    @BindView(R.id.message_null)
    LinearLayout messageNull;

    private MessageAdapter messageAdapter;
    /**
     * Next page to request. It starts at 1 and goes back to 1 on pull-to-refresh.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        messageAdapter = new MessageAdapter(this);
        messageRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        messageListsData();
    }

    @Override
    protected void initListener() {
        messageSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(messageSmart);
                // Resetting before the call makes the callback treat the reply as a fresh first
                // page and replace the list. For example, after pages 1 to 3 are loaded, page is 4
                // and drops back to 1.
                page = 1;
                messageListsData();
            }
        });

        messageSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(messageSmart);
                // Load-more keeps the current page, which already points one past the last page
                // shown.
                messageListsData();
            }
        });
    }

    /**
     * 消息列表数据
     */
    private void messageListsData(){
        MyRequest.messageLists(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                PublicVariate.smartStop(messageSmart);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // An empty "records" string ends the load and leaves page unchanged: on page 1
                    // it shows the placeholder, on later pages a toast. getString throws if the
                    // key is absent, and that lands in the catch below.
                    if (StringUtil.isEmpty(jsonObject.getString("records"))){
                        if (page == 1){
                            messageNull.setVisibility(View.VISIBLE);
                        } else {
                            showToast("暂无更多消息");
                        }
                        return;
                    }
                    List<MessageBean> list = JSON.parseArray(jsonObject.getString("records"), MessageBean.class);
                    if (page == 1) {
                        messageNull.setVisibility(View.GONE);
                        messageAdapter.setNewData(list);
                    } else {
                        messageAdapter.setAddData(list);
                    }
                    // Advanced only after a successful parse. For example, appending page 2 sets
                    // page to 3 for the next load-more.
                    page++;
                } catch (Exception e){
                    showToast("加载错误，请重试");
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                showToast(errorMessage);
            }

            @Override
            public void noNetwork(int networkCode, String message) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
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
