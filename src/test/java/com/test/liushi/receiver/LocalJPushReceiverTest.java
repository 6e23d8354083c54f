package com.test.liushi.receiver;

import android.app.Activity;
import android.app.Dialog;

import com.test.liushi.R;
import com.test.liushi.jobs.OrderScreens;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.PassengerListActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A type-3 push carries the type the screen in front stored (Home 0, passenger list 1); each
 * screen's receiver acts only on its own, so the cancel dialog shows once, on the front screen.
 * Other push types reach no screen.
 */
public class LocalJPushReceiverTest extends OrderScreens {

    @Test
    public void orderCancelReachesOnlyTheScreenInFront() throws Exception {
        MainActivity main = openHome();
        push(3, "乘客张伟取消了订单");
        assertCancelShownOnlyOn(main);

        PassengerListActivity list = openPassengerList(main);
        push(3, "乘客李娜取消了订单");
        assertCancelShownOnlyOn(list);

        push(2, "乘客刘洋取消了订单");
        assertEquals(0, cancelDialogs().size());
    }

    private void assertCancelShownOnlyOn(Activity screen) {
        List<Dialog> shown = cancelDialogs();
        assertEquals(1, shown.size());
        assertSame(screen, owner(shown.get(0)));
        click(shown.get(0).findViewById(R.id.dialog_order_cancel_confirm));
        assertEquals(0, cancelDialogs().size());
    }
}
