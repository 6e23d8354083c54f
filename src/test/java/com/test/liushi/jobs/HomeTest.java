/*
 * Exercises the Home tab of the main screen with the certified driver's current order: its labels,
 * the passenger-list intent, the online toggle and the depart/arrive button. After each click the
 * matching toast is awaited, and then both the label and the backend's stored record are compared.
 * A screen that changes without the server, or the reverse, therefore fails. The private find
 * looks up one record by a field in a backend table.
 */
package com.test.liushi.jobs;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.liushi.R;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.PassengerListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: Home shows the online state and the current order; toggles online, departs, arrives, opens the list. */
public class HomeTest extends OrderScreens {

    @Test
    public void homeShowsOrderTogglesOnlineDepartsAndArrives() throws Exception {
        MainActivity main = openHome();
        assertEquals("禄口机场", text(main, R.id.home_tv_site_terminus));
        assertEquals("08:30", text(main, R.id.home_tv_start_time));
        assertEquals("已分配乘客 7 人", text(main, R.id.home_tv_passenger_total));
        assertEquals("已上车 0 人", text(main, R.id.home_tv_passenger_get));
        assertEquals("下线", text(main, R.id.home_tv_on_line));

        click(main, R.id.home_tv_passenger_location);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(PassengerListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("101", list.getStringExtra("id"));

        // The label names the action to take rather than the state. With onLine 1 it offers to go
        // offline; after the click the stored value is 2 and the label flips, and a second click
        // restores both.
        click(main, R.id.home_tv_on_line);
        waitForToast("收车成功");
        assertEquals("在线", text(main, R.id.home_tv_on_line));
        assertEquals(2, find("drivers", "mobile", CERTIFIED).get("onLine").getAsInt());
        click(main, R.id.home_tv_on_line);
        waitForToast("出车成功");
        assertEquals("下线", text(main, R.id.home_tv_on_line));
        assertEquals(1, find("drivers", "mobile", CERTIFIED).get("onLine").getAsInt());

        assertEquals("发车", text(main, R.id.home_tv_passenger_button));
        // Each click moves the order one state on: departing stores 1 and arriving stores 2, after
        // which Home shows its no-order view.
        click(main, R.id.home_tv_passenger_button);
        waitForToast("发车成功");
        assertEquals("到站", text(main, R.id.home_tv_passenger_button));
        assertEquals(1, find("orders", "id", "101").get("state").getAsInt());
        click(main, R.id.home_tv_passenger_button);
        waitForToast("已到站");
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_lin_not_allot).getVisibility());
        assertEquals(2, find("orders", "id", "101").get("state").getAsInt());
    }

    /**
     * Scans the whole table and compares the field as a string, so numeric ids are passed as text;
     * a missing record fails the test instead of returning null.
     */
    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : backend.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + key + " " + value + " in " + table);
    }
}
