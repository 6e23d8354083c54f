package com.test.liushi.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.PrepareDataActivity;
import com.test.liushi.ui.activity.SelectCityActivity;
import com.test.liushi.ui.activity.WriteDataActivity;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: a driver picks a city, fills in the real name and the 11 photos, and submits for review. */
public class CertificationTest extends AppTestCase {

    private static final int[] PHOTOS = {R.id.write_data_iv_image, R.id.write_data_iv_id_card_front,
            R.id.write_data_iv_id_card_reverse, R.id.write_data_iv_driving, R.id.write_data_iv_travel_front,
            R.id.write_data_iv_travel_reverse, R.id.write_data_iv_net_driving, R.id.write_data_iv_net_travel,
            R.id.write_data_iv_traffic, R.id.write_data_iv_insurance, R.id.write_data_iv_car};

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
        click((View) find(select.getWindow().getDecorView(), "苏州").getParent()); // the row
        assertTrue(select.isFinishing());
        shadowOf(join).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("当前城市:苏州"));
        click(sheet.findViewById(R.id.dialog_bottom_sheet_confirm));

        PrepareDataActivity prepare = next(join, PrepareDataActivity.class);
        click(prepare, R.id.prepare_data_button);
        WriteDataActivity write = next(prepare, WriteDataActivity.class);

        click(write, R.id.write_data_button);
        waitForToast("请输入您的真实姓名");
        type(write, R.id.write_data_et_name, " 李明 ");
        click(write, R.id.write_data_button);
        waitForToast("请先上传图片");

        for (int i = 0; i < PHOTOS.length; i++) {
            takePhoto(write, PHOTOS[i], Color.rgb(20 * i, 100, 200));
        }
        click(write, R.id.write_data_button);
        waitForToast("提交成功");

        AuditActivity audit = next(write, AuditActivity.class);
        assertTrue(texts(audit).contains("审核中"));
        assertTrue(texts(audit).contains("正在审核中"));
        assertTrue(write.isFinishing() && prepare.isFinishing() && join.isFinishing());
        JsonObject me = backend.state().getAsJsonArray("drivers").get(1).getAsJsonObject();
        assertEquals("李明", me.get("realName").getAsString());
        assertEquals("2", me.get("companyId").getAsString());
        assertEquals(1, me.get("driverState").getAsInt());
        assertEquals(PHOTOS.length, me.getAsJsonObject("photos").size());
    }

    /** Taps the box, lets the camera app answer with its picture, and waits for the uploaded photo to show. */
    private void takePhoto(WriteDataActivity write, int box, int color) {
        click(write, box);
        Intent toCamera = shadowOf(write).getNextStartedActivityForResult().intent;
        ISCameraActivity camera = Robolectric.buildActivity(ISCameraActivity.class, toCamera).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(camera.isFinishing());
        shadowOf(write).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> ((ImageView) write.findViewById(box)).getDrawable() != null);
    }
}
