/*
 * Sends push broadcasts to the application and follows what each one causes. A notification-opened
 * broadcast starts the main screen carrying the alert. A type-1 message makes Home fetch its order
 * again. A type-3 message shows a cancel dialog over the screen in front, here the passenger map,
 * and its confirm closes the map with result 1020 for the list. State is changed in the backend
 * before each push, so the reload has something new to show.
 */
package com.test.liushi.jobs;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.test.liushi.R;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.PassengerListActivity;
import com.test.liushi.ui.activity.PassengerLocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19: a notification tap opens the main screen; a type-1 push reloads Home; a type-3 push
 * shows the order-cancelled dialog on the passenger map in front, which closes with 1020 so the
 * list reloads.
 */
public class PushTest extends OrderScreens {

    @Test
    public void notificationOpensMainPushesReloadHomeAndCancelClosesMap() throws Exception {
        loginAs(CERTIFIED);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.ALERT", "您有新的乘客"));
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("您有新的乘客", opened.getStringExtra("cn.jpush.android.ALERT"));
        MainActivity main = home(start(MainActivity.class, opened));
        // The total starts at 7 for order 101. It becomes 9 once 赵磊 is added with 2 and the type-1
        // push reloads Home.
        assertEquals("已分配乘客 7 人", text(main, R.id.home_tv_passenger_total));

        backend.addPassenger("101", "赵磊", "13912345609", 2, "南京南站东广场", 31.9712, 118.799);
        push(1, "您有新的乘客");
        waitFor(() -> "已分配乘客 9 人".equals(text(main, R.id.home_tv_passenger_total)));

        PassengerListActivity list = openPassengerList(main);
        click(row(list, 0).findViewById(R.id.adapter_passenger_list_tv_map));
        // Peeking leaves the intent queued for next() while keeping a copy, so the map's result
        // can be returned against it later.
        Intent toMap = shadowOf(list).peekNextStartedActivity();
        PassengerLocationActivity map = next(list, PassengerLocationActivity.class);
        backend.setPassengerState(5001, -1);
        push(3, "乘客张伟取消了订单");
        List<Dialog> shown = cancelDialogs();
        assertEquals(1, shown.size());
        // There is exactly one cancel dialog, and it belongs to the map, not to the list or main
        // screen behind it.
        assertSame(map, owner(shown.get(0)));
        assertEquals("乘客张伟取消了订单", text(shown.get(0).getWindow().getDecorView(), R.id.dialog_order_cancel_detail));
        click(shown.get(0).findViewById(R.id.dialog_order_cancel_confirm));
        assertTrue(map.isFinishing());
        assertEquals(1020, shadowOf(map).getResultCode());

        // Handing 1020 to the list makes it reload, and 张伟's backend state of -1 then shows as 已取消
        // in row 0.
        shadowOf(list).receiveResult(toMap, 1020, null);
        waitFor(() -> "已取消".equals(text(row(list, 0), R.id.adapter_passenger_list_tv_status)));
    }
}
