/*
 * Checks the paged message and order lists against the backend's data. A first page of 10 rows
 * loads, a scroll to the bottom brings the total to 12, and a further scroll only gives a no-more
 * toast. A pull-to-refresh then resets the list to 10. The order test also opens the first row's
 * detail. Both tests end by logging in as the uncertified driver, whose lists are empty, to see
 * the empty view.
 */
package com.test.liushi.jobs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.MessageActivity;
import com.test.liushi.ui.activity.OrderDetailActivity;
import com.test.liushi.ui.activity.OrderListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 12 and 13: the message and order lists page, refresh, open a row and show their empty view. */
public class ListsTest extends AppTestCase {

    @Test
    public void messagesPageRefreshAndShowEmptyView() throws Exception {
        loginAs(CERTIFIED);
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_recycler_view);
        waitFor(() -> count(list) == 10);
        assertTrue(texts(messages).contains("派单通知 | 2025-06-19 20:05:11 | 您有新的班次：6月20日 08:30 南京南站-禄口机场，共7位乘客。"));

        // One large scroll reaches the bottom in a single step, which is what asks for the next
        // page.
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 12);
        list.scrollBy(0, 100000);
        waitForToast("暂无更多消息");
        // The second page ended the data, so the count stays at 12 and the empty view stays
        // hidden.
        assertEquals(12, count(list));
        assertEquals(View.GONE, messages.findViewById(R.id.message_null).getVisibility());

        // The list goes back to the top first, because the pull is a drag down from the top edge.
        list.scrollBy(0, -100000);
        pull(messages.findViewById(R.id.message_smart));
        waitFor(() -> count(list) == 10);

        loginAs(UNCERTIFIED);
        MessageActivity empty = start(MessageActivity.class);
        waitFor(() -> empty.findViewById(R.id.message_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void ordersPageRefreshOpenDetailAndShowEmptyView() throws Exception {
        loginAs(CERTIFIED);
        OrderListActivity orders = start(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.order_list_recycler_view);
        waitFor(() -> count(list) == 10);
        // newest first; the line name splits into origin and terminus
        assertTrue(texts(list.getChildAt(0)).startsWith("南京南站 | → | 禄口机场 | 未开始 | 班次： | NJ0830 | 2025-06-20 08:30 共 7 人"));

        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 12);
        list.scrollBy(0, 100000);
        waitForToast("暂无更多订单");
        assertEquals(12, count(list));
        // a line name without "-" is all origin
        assertTrue(texts(list).contains("机场大巴专线 | → | 已结束"));
        assertEquals(View.GONE, orders.findViewById(R.id.order_list_null).getVisibility());

        list.scrollBy(0, -100000);
        pull(orders.findViewById(R.id.order_list_smart));
        waitFor(() -> count(list) == 10);

        // After the refresh, child 0 is again the newest order; its detail is expected to list 4
        // passengers.
        click(list.getChildAt(0));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        RecyclerView passengers = detail.findViewById(R.id.order_detail_recycler_view);
        waitFor(() -> count(passengers) == 4);
        assertTrue(texts(detail).contains("张伟 | 乘车人数 1 人 | 待上车 | 上车点:南京南站北广场P2停车场"));

        loginAs(UNCERTIFIED);
        OrderListActivity empty = start(OrderListActivity.class);
        waitFor(() -> empty.findViewById(R.id.order_list_null).getVisibility() == View.VISIBLE);
    }

    /**
     * Uses the adapter's count rather than the laid-out children, so rows scrolled out of view or
     * not yet drawn still count.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** A finger pulling the list down from its top by 550 px and letting go. */
    private void pull(View view) {
        // All events share the down time t, as one MotionEvent gesture needs, and their event
        // times step by 16 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 55 px take the finger from y=20 to y=570, a 550 px drag; for example,
            // i=4 is at 240 px, 64 ms after the down.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + 55 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 570, 0));
        // Runs the queued work so the refresh starts before the caller begins waiting.
        idle();
    }
}
