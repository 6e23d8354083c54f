/*
 * Covers the main screen's start and exit. With notifications disabled it prompts and opens the
 * app's notification settings. Its two tab fragments swap visibility. Back steps from Mine to
 * Home, then asks for a second press before finishing. The second test plants a token the backend
 * never issued and expects the screen to finish, clear the token and start Login exactly once,
 * even though both tabs fail.
 */
package com.test.liushi.jobs;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.fragment.HomeFragment;
import com.test.liushi.ui.fragment.MineFragment;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the main screen's tabs, notification prompt and Back; job 20: an expired login. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsNotificationPromptAndBack() throws Exception {
        loginAs(CERTIFIED);
        // Notifications are switched off before the screen starts, because the prompt is expected
        // as soon as it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        MainActivity main = start(MainActivity.class);
        assertTrue(dialogText().contains("您没有开启通知权限"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Fragment order follows the tabs: index 0 is Home and index 1 is Mine.
        Fragment home = tabs.get(0), mine = tabs.get(1);
        assertTrue(home instanceof HomeFragment && mine instanceof MineFragment);
        assertTrue(home.isVisible() && mine.isHidden());
        // The click goes to the second child of the navigation bar, the tab labelled 我的.
        clickText((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1), "我的");
        assertTrue(mine.isVisible() && home.isHidden());
        TextView name = main.findViewById(R.id.mine_tv_name);
        waitFor(() -> name.getText().toString().equals("(王建国)" + CERTIFIED));

        // The first Back on Mine only switches to Home, the second shows the exit toast and stays,
        // and the third finishes.
        main.onBackPressed();
        idle();
        assertTrue(home.isVisible() && mine.isHidden());
        main.onBackPressed();
        waitForToast("再次点击退出程序");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Job 20: both tabs get a 401 for a token the server no longer knows; Login opens once. */
    @Test
    public void expiredLoginOpensLoginOnce() {
        // Set directly instead of logging in, so the backend has never issued this token.
        SpHelper.setToken("0123456789abcdef0123456789abcdef");
        MainActivity main = start(MainActivity.class);
        // the stand-in's 401 message from both tabs, and the app's own notice
        waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertTrue(main.isFinishing());
        assertEquals("", SpHelper.getToken());
        // Every started intent is drained and counted, so two Login starts from the two failing
        // tabs would count as 2.
        int logins = 0;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) logins++;
        }
        assertEquals(1, logins);
    }
}
