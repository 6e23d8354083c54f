/*
 * Checks PermissionManager's three paths for the call-phone permission on a bare
 * AppCompatActivity: already held, asked and answered, and refused. request asks through the
 * manager's builder with request code 1030 and records each callback in outcomes. answer passes a
 * result to onRequestPermissionsResult the way the app's screens forward the system's answer. Both
 * helpers call idle afterwards, so posted work and dialogs have settled before the assertions.
 */
package com.test.liushi.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.test.liushi.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PermissionManager: held already, asked and answered, and refused. */
public class PermissionManagerTest extends AppTestCase {
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    private Activity activity;
    /**
     * Callback names in the order they fired. JUnit makes a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void openScreen() {
        // Called again in the middle of a test to get a fresh screen whose recorded requests are
        // empty.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        // The permission is granted before asking, so the callback fires at once and no system
        // request is recorded.
        shadowOf(activity.getApplication()).grantPermissions(CALL);
        request();
        assertEquals(Arrays.asList("granted"), outcomes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void askedPermissionIsGrantedByTheAnswerToItsOwnRequest() {
        request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1030, asked.requestCode);
        assertArrayEquals(CALL, asked.requestedPermissions);
        // A first request shows no reasons dialog; it goes straight to the system.
        assertEquals("", dialogText());
        shadowOf(activity.getApplication()).grantPermissions(CALL);
        // An answer carrying code 1031 is ignored; only the code given to requestCodes completes
        // this request.
        answer(1031, PackageManager.PERMISSION_GRANTED); // another request's answer
        assertTrue(outcomes.isEmpty());
        answer(1030, PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("granted"), outcomes);

        // refused once before: the reasons are explained, and only then asked again
        shadowOf(activity.getApplication()).denyPermissions(CALL);
        // With the rationale flag set, the manager first shows the reasons dialog, which lists the
        // labels passed with the permissions.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CALL[0], true);
        // A new screen, so the request recorded earlier can't satisfy the null check that follows.
        openScreen();
        request();
        assertTrue(dialogText().contains("系统需要以下权限：\n\n1、拨打电话"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("", dialogText());
        assertEquals(1030, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void refusedPermissionLeadsToSettingsOrDenied() {
        // "don't ask again": only the settings can grant it; cancel reports denied
        request();
        answer(1030, PackageManager.PERMISSION_DENIED);
        // A denial without the rationale flag counts as "don't ask again", so the dialog offers
        // the settings screen or cancel.
        assertTrue(dialogText().contains("系统获取相关权限失败"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(Arrays.asList("denied"), outcomes);

        // refused this time: the settings button opens the app's details and closes the screen
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CALL[0], true);
        request();
        answer(1030, PackageManager.PERMISSION_DENIED);
        assertTrue(dialogText().contains("使用本应用须打开"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转至\"设置\"");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The settings path adds no callback: outcomes still holds only the denied from the cancel
        // above.
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("denied"), outcomes);
    }

    private void request() {
        // Permissions and labels are parallel arrays; the dialog shows the label at the same
        // position as each permission.
        PermissionManager.getInstance().get(activity).requestPermissions(CALL, new String[]{"拨打电话"})
                .requestCodes(1030).request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        outcomes.add("granted");
                    }

                    @Override
                    public void denied() {
                        outcomes.add("denied");
                    }

                    @Override
                    public void noM() {
                        outcomes.add("noM");
                    }
                });
        idle();
    }

    /** The system's answer, handed on as the app's screens forward it. */
    private void answer(int requestCode, int result) {
        PermissionManager.getInstance().onRequestPermissionsResult(activity, requestCode, CALL, new int[]{result});
        idle();
    }
}
