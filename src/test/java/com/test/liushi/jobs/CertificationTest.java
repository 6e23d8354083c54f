/*
 * Follows an uncertified driver from the join screen to a submitted review, checking the result
 * against the driver record the test backend stores. City selection is done by hand: the intent
 * that the join screen started for a result is replayed into SelectCityActivity, and that screen's
 * result is fed back to the join screen. The bottom sheet on the join screen stays open meanwhile,
 * so it can show the picked city. Submission is tried without a name and then without photos, so
 * both refusal toasts come before the success.
 */
package com.test.liushi.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.PrepareDataActivity;
import com.test.liushi.ui.activity.SelectCityActivity;
import com.test.liushi.ui.activity.WriteDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: a driver picks a city, fills in the real name and the 11 photos, and submits for review. */
public class CertificationTest extends AppTestCase {

    @Test
    public void joinSelectCityWriteDataAndSubmitForReview() throws Exception {
        loginAs(UNCERTIFIED);
        JoinActivity join = start(JoinActivity.class);
        click(join, R.id.join_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.dialog_bottom_sheet_select));

        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        SelectCityActivity select = start(SelectCityActivity.class, pick);
        waitFor(() -> find(select.getWindow().getDecorView(), "苏州") != null);
        // The city name is a text inside its row; clicking the parent reaches the row's own click
        // handling.
        click((View) find(select.getWindow().getDecorView(), "苏州").getParent()); // the row
        assertTrue(select.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // result code and intent are passed to the join screen explicitly, and idle() lets it
        // update the sheet.
        shadowOf(join).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("当前城市:苏州"));
        click(sheet.findViewById(R.id.dialog_bottom_sheet_confirm));

        PrepareDataActivity prepare = next(join, PrepareDataActivity.class);
        click(prepare, R.id.prepare_data_button);
        WriteDataActivity write = next(prepare, WriteDataActivity.class);

        click(write, R.id.write_data_button);
        waitForToast("请输入您的真实姓名");
        // The spaces around the name are expected to be trimmed, since the stored realName checked
        // below has none.
        type(write, R.id.write_data_et_name, " 李明 ");
        click(write, R.id.write_data_button);
        waitForToast("请先上传图片");

        takePhotos(write);
        click(write, R.id.write_data_button);
        waitForToast("提交成功");

        AuditActivity audit = next(write, AuditActivity.class);
        assertTrue(texts(audit).contains("审核中"));
        assertTrue(texts(audit).contains("正在审核中"));
        assertTrue(write.isFinishing() && prepare.isFinishing() && join.isFinishing());
        // Index 1 is taken as the uncertified driver's record. companyId 2 is what the chosen city
        // led to, and driverState 1 is the under-review state that the audit screen shows.
        JsonObject me = backend.state().getAsJsonArray("drivers").get(1).getAsJsonObject();
        assertEquals("李明", me.get("realName").getAsString());
        assertEquals("2", me.get("companyId").getAsString());
        assertEquals(1, me.get("driverState").getAsInt());
        // Every photo slot must have been stored, not just the first one.
        assertEquals(11, me.getAsJsonObject("photos").size());
    }
}
