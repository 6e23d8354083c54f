/*
 * Tests the Mine tab of the main screen: the driver's details and avatar, the urgency item with no
 * function behind it, the customer-service call behind the CALL_PHONE permission, and the privacy
 * page in a WebView. The second test loops over driver states. For each one it changes the state
 * in the backend, pauses and resumes the main screen so Mine reloads, and checks which screen the
 * certification item opens. The rejected state also resubmits and checks the stored record.
 */
package com.test.liushi.jobs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.AuditSucceedActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.WebViewActivity;
import com.test.liushi.ui.activity.WriteDataActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: the Mine tab, and the certification entry there for each driver state. */
public class MineTest extends AppTestCase {

    /** Job 11: name and company, avatar, urgency, customer-service call and the privacy policy. */
    @Test
    public void mineShowsDriverAndOffersUrgencyServiceAndPrivacy() throws Exception {
        loginAs(CERTIFIED);
        MainActivity main = start(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "我的");
        waitFor(() -> "(王建国)13800000001".equals(text(main, R.id.mine_tv_name)));
        assertEquals("南京宁通城际客运有限公司", text(main, R.id.mine_tv_company));
        // The avatar arrives asynchronously, so only a non-null drawable is awaited.
        waitFor(() -> ((ImageView) main.findViewById(R.id.mine_iv_head_image)).getDrawable() != null);

        click(main, R.id.mine_tv_urgency);
        waitForToast("暂无此功能...");

        click(main, R.id.mine_tv_service);
        String[] call = {Manifest.permission.CALL_PHONE};
        // The click first only requests the permission; the test grants it and delivers the result
        // by hand with request code 1030, the code passed back to the screen.
        assertEquals(call[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(call);
        main.onRequestPermissionsResult(1030, call, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(dialogText().contains("示例科技客服热线 | 400 123 4567"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the hotline number with its spaces removed.
        assertEquals("tel:4001234567", dial.getDataString());

        click(main, R.id.mine_tv_privacy);
        WebViewActivity web = next(main, WebViewActivity.class);
        assertTrue(texts(web).contains("个人信息保护及隐私政策"));
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view_my_web_view)).getLastLoadedUrl();
        // The page is a bundled asset loaded from the APK's assets, not from the network.
        assertEquals("file:///android_asset/protocol_privacy.html", url);
    }

    /** Job 10: "认证信息" opens the screen that fits the state the review left the driver in; a rejected driver resubmits. */
    @Test
    public void certificationEntryFollowsDriverState() throws Exception {
        loginAs(CERTIFIED);
        // The controller is kept so the same activity can be paused and resumed inside the loop.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        clickText(main.getWindow().getDecorView(), "我的");
        // Once the name shows, the first load is finished, so each wait in the loop sees a reload
        // and not that load.
        waitFor(() -> text(main, R.id.mine_tv_name).length() > 0); // the first load is in

        // State 0 opens Join, -1 opens the rejection with its reason and a resubmission, 4 opens
        // the approved details, and 1 falls through to the under-review screen. 4 comes after -1,
        // whose resubmission sets the stored state back to 1 before the loop sets 4.
        for (int state : new int[]{0, 1, -1, 4}) {
            // Only the rejected state gets a reason; the others pass an empty string.
            backend.setDriverState(CERTIFIED, state, state == -1 ? "驾驶证照片不清晰，请重新上传" : "");
            controller.pause().resume(); // back on Mine from the last screen: it reloads the driver
            // The state saved in SpHelper is the sign that Mine reloaded with the new value;
            // clicking earlier would route by the old state.
            waitFor(() -> SpHelper.getDriverState() == state);
            click(main, R.id.mine_tv_approve);
            if (state == 0) {
                next(main, JoinActivity.class);
            } else if (state == -1) {
                AuditActivity audit = next(main, AuditActivity.class);
                assertTrue(texts(audit).contains("审核失败 | 很抱歉，您的资料审核未通过 | 原因:驾驶证照片不清晰，请重新上传"));
                click(audit, R.id.audit_tv_button);
                WriteDataActivity write = next(audit, WriteDataActivity.class);
                assertTrue(audit.isFinishing());
                // resubmitted without choosing a city again: the driver keeps the company
                type(write, R.id.write_data_et_name, "王建国");
                takePhotos(write);
                click(write, R.id.write_data_button);
                waitForToast("提交成功");
                assertTrue(texts(next(write, AuditActivity.class)).contains("正在审核中"));
                // Index 0 is the certified driver's record. Its companyId stays 1 because no city
                // was picked on this path, unlike the join flow, where it became 2.
                JsonObject me = backend.state().getAsJsonArray("drivers").get(0).getAsJsonObject();
                assertEquals(1, me.get("driverState").getAsInt());
                assertEquals("1", me.get("companyId").getAsString());
            } else if (state == 4) {
                AuditSucceedActivity done = next(main, AuditSucceedActivity.class);
                // The ID number is awaited first because the details arrive after the screen
                // opens; each remaining detail is passed as the assertion message, so a failure
                // names the missing one.
                waitFor(() -> texts(done).contains("320102198503120017"));
                for (String detail : new String[]{"王建国", "1985-03-12", "苏A8H2K6", "2027-05-31", "2025-12-31", "2026-03-15"}) {
                    assertTrue(detail, texts(done).contains(detail));
                }
            } else {
                AuditActivity audit = next(main, AuditActivity.class);
                assertTrue(texts(audit).contains("审核中 | 您的资料已提交，正在审核中，请耐心等待"));
                assertFalse(texts(audit).contains("审核失败"));
            }
        }
    }
}
