/*
 * Opens 张伟's map screen from the passenger list, feeds it a simulated GPS fix and checks the
 * distance it shows. It then checks the "go" action with GPS on and with GPS off, and finally that
 * tearing the screen down removes its location listener. The screen is built with an
 * ActivityController from the intent the list started, so the test owns its lifecycle. Location
 * permissions are granted and their result delivered directly before any fix is sent.
 */
package com.test.liushi.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.test.liushi.R;
import com.test.liushi.ui.activity.NavigationActivity;
import com.test.liushi.ui.activity.PassengerListActivity;
import com.test.liushi.ui.activity.PassengerLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the passenger on the map with the driver's distance; "go" navigates; with GPS off, the settings prompt. */
public class PassengerLocationTest extends OrderScreens {

    @Test
    public void mapShowsPassengerAndDistanceAndGoNavigates() throws Exception {
        PassengerListActivity list = openPassengerList(openHome());
        click(row(list, 0).findViewById(R.id.adapter_passenger_list_tv_map));
        // buildActivity with setup runs create, start and resume. Keeping the controller lets the
        // end of the test pause, stop and destroy this same instance.
        ActivityController<PassengerLocationActivity> screen = Robolectric.buildActivity(
                PassengerLocationActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        PassengerLocationActivity map = screen.get();
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // 1000 is the request code the map screen is expected to use for its location request. The
        // result is delivered directly because no system prompt answers it.
        map.onRequestPermissionsResult(1000, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // the driver is 0.02° north of 张伟's boarding point (31.9706, 118.7978)
        ShadowLocationManager gps = shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.9906);
        fix.setLongitude(118.7978);
        // Worked distance: 0.02° of latitude at about 111.2 km per degree is about 2.22 km, which
        // shows as "2.2公里". idle lets the listener run before the text is read.
        gps.simulateLocation(fix);
        idle();
        assertEquals("2.2公里", text(map, R.id.passenger_location_tv_distance));

        click(map, R.id.passenger_location_tv_goto);
        NavigationActivity navigation = next(map, NavigationActivity.class);
        // Navigation receives the boarding point and the same distance the map showed.
        assertEquals("上车点:南京南站北广场P2停车场", text(navigation, R.id.navigation_tv_site));
        assertEquals("2.2公里", text(navigation, R.id.navigation_tv_distance));

        // GPS off: the prompt leads to the location settings; back with GPS on, navigation opens
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(map, R.id.passenger_location_tv_goto);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请打开GPS定位，以便获取准确的位置信息", shadowOf(prompt).getMessage().toString());
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // GPS is turned back on before the settings screen returns, and the result is
        // RESULT_CANCELED. Navigation still opens, so the screen checks the provider again instead
        // of relying on the result code.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(map).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        next(map, NavigationActivity.class);

        // leaving the screen stops locating
        screen.pause().stop().destroy();
        // An empty listener list means the screen unregistered its listener on the way down, not
        // merely that it stopped reading fixes.
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }
}
