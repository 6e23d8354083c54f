// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): pull-to-refresh from androidx SwipeRefreshLayout, load-more at the list's end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Holds one content view (a RecyclerView, or a view holding one). Refresh starts when the user pulls
 * the list down past the spinner's distance and lets go. Load-more starts when the list is scrolled
 * to its end, or dragged further up while there, and runs once until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Fully qualified: the bare name here means SwipeRefreshLayout's inherited listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshNotified;
    private boolean loading;
    private RecyclerView list;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        if (list == null) {
            list = findList(this);
            if (list != null) list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    // The spinner starts when the drag ends (touch up, or the list's nested scroll stops). The
    // listener is called right then, not at the end of the spinner's view animation.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        notifyRefreshStarted();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        notifyRefreshStarted();
    }

    // An upward drag the list could not take (it is at its end) asks for more.
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0) loadMore();
    }

    private void notifyRefreshStarted() {
        if (isRefreshing() && !refreshNotified) {
            refreshNotified = true;
            if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (loading || isRefreshing() || onLoadMoreListener == null) return;
        loading = true;
        onLoadMoreListener.onLoadMore(this);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // Set from code, the spinner does not call the listener.
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        refreshNotified = refreshing;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayMs) {
        postDelayed(this::finishRefresh, delayMs);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayMs) {
        postDelayed(this::finishLoadMore, delayMs);
        return this;
    }
}
