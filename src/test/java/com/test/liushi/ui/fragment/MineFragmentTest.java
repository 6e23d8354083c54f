/*
 * Checks that the Mine tab's approve button only shows a toast while the driver info has not
 * loaded, and starts no screen for a driver state outside the known ones. Requests first go to a
 * port with nothing listening. They are then switched back to the test backend before a resume
 * reloads the driver.
 */
package com.test.liushi.ui.fragment;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** MineFragment's certification routing outside the known driver states (job 10 drives the known ones). */
public class MineFragmentTest extends AppTestCase {

    @Test
    public void approveWaitsForDriverInfoAndIgnoresUnknownState() throws Exception {
        loginAs(CERTIFIED);
        // Binding and then closing a ServerSocket gives a free port with nothing listening on it,
        // so HTTPS requests sent through that proxy fail.
        try (ServerSocket closed = new ServerSocket(0)) { // the server can't be reached
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        clickText(main.getWindow().getDecorView(), "我的");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the failed load says so
        click(main, R.id.mine_tv_approve);
        waitForToast("暂未获取到用户信息，请稍后再试");
        assertNull(shadowOf(main).getNextStartedActivity());

        backend.useAsProxy();
        // State 5 is outside the routed states, so approve starts nothing even though the info has
        // loaded.
        backend.setDriverState(CERTIFIED, 5, "");
        controller.pause().resume();
        waitFor(() -> SpHelper.getDriverState() == 5);
        click(main, R.id.mine_tv_approve);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
