/*
 * Drives the certified driver's passenger list, reached from Home, through its three row actions
 * against the test backend. Row 0 is 张伟, waiting to board, and row 1 is 李娜. The call and map
 * actions are checked by the intents the list starts. Boarding is checked both on screen and in
 * the backend's stored order, so the list must have sent the change to the backend and not only
 * redrawn the row.
 */
package com.test.liushi.jobs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.test.liushi.R;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.ui.activity.PassengerListActivity;
import com.test.liushi.ui.activity.PassengerLocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the order's passengers; call one, confirm boarding, open a passenger's location. */
public class PassengerListTest extends OrderScreens {

    @Test
    public void listCallsPassengerConfirmsBoardingAndOpensLocation() throws Exception {
        // openHome logs in and waits for order 101, so the list's rows are that order's passengers
        // in the backend's order.
        PassengerListActivity list = openPassengerList(openHome());
        View zhang = row(list, 0);
        assertEquals("张伟", text(zhang, R.id.adapter_passenger_list_tv_name));
        assertEquals("待上车", text(zhang, R.id.adapter_passenger_list_tv_status));
        assertEquals("上车点:南京南站北广场P2停车场", text(zhang, R.id.adapter_passenger_list_tv_site));
        assertEquals("李娜", text(row(list, 1), R.id.adapter_passenger_list_tv_name));

        // call: the system asks for CALL_PHONE, the driver allows it, the call goes out
        click(zhang.findViewById(R.id.adapter_passenger_list_tv_call));
        // The list asks for CALL_PHONE before dialling. The grant is stored on the application and
        // the result is handed to the activity directly, because nothing answers the request by
        // itself; only then is the call intent started.
        String[] call = {Manifest.permission.CALL_PHONE};
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertArrayEquals(call, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        list.onRequestPermissionsResult(asked.requestCode, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number belongs to 张伟, the row whose call button was pressed.
        assertEquals("tel:13912345601", dial.getDataString());

        // confirm boarding of 李娜
        click(row(list, 1).findViewById(R.id.adapter_passenger_list_tv_affirm));
        // The status changes only after the backend answers, hence the wait. State 5 on passenger
        // 1 of order 0 is the stored form of 已上车, and the affirm button is hidden, so boarding
        // can't be confirmed twice.
        waitFor(() -> "已上车".equals(text(row(list, 1), R.id.adapter_passenger_list_tv_status)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.adapter_passenger_list_tv_affirm).getVisibility());
        assertEquals(5, backend.state().getAsJsonArray("orders").get(0).getAsJsonObject()
                .getAsJsonArray("passengers").get(1).getAsJsonObject().get("state").getAsInt());

        // 张伟's location
        click(row(list, 0).findViewById(R.id.adapter_passenger_list_tv_map));
        // The map is opened for a result under request code 1100, with the row's PassengerBean
        // serialised as "data".
        ShadowActivity.IntentForResult location = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PassengerLocationActivity.class.getName(), location.intent.getComponent().getClassName());
        assertEquals(1100, location.requestCode);
        assertEquals("张伟", ((PassengerBean) location.intent.getSerializableExtra("data")).getUserName());
    }
}
