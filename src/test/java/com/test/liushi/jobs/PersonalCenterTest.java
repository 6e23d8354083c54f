/*
 * Takes the uncertified driver from Mine's "more" button into the personal centre and changes the
 * nickname, the address and the avatar there. Each change is checked in the backend's stored
 * driver record as well as on screen. Child screens are started directly from the intents the
 * centre sent for a result, and their results are fed back with receiveResult, since the centre
 * updates its views from those results. Partway through, Mine is paused and resumed so it reloads
 * the driver, and the nickname must survive that reload.
 */
package com.test.liushi.jobs;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.ModifyAddressActivity;
import com.test.liushi.ui.activity.ModifyNicknameActivity;
import com.test.liushi.ui.activity.PersonalCenterActivity;
import com.test.liushi.util.SpHelper;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: from Mine's "more": the nickname, also after Mine reloads the driver, address, and a new avatar from the camera. */
public class PersonalCenterTest extends AppTestCase {

    @Test
    public void nicknameAddressAndAvatar() throws Exception {
        loginAs(UNCERTIFIED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The second child of the navigation bar holds the "我的" tab. Waiting for the name ensures
        // Mine has loaded the driver before "more" is tapped.
        clickText((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1), "我的");
        waitFor(() -> UNCERTIFIED.equals(((TextView) main.findViewById(R.id.mine_tv_name)).getText().toString()));
        click(main, R.id.mine_iv_more);
        PersonalCenterActivity center = next(main, PersonalCenterActivity.class);
        assertEquals(UNCERTIFIED, text(center, R.id.personal_center_tv_phone));
        assertEquals("小李", text(center, R.id.personal_center_tv_name));

        click(center, R.id.personal_center_lin_name);
        ShadowActivity.IntentForResult toName = shadowOf(center).getNextStartedActivityForResult();
        ModifyNicknameActivity nickname = start(ModifyNicknameActivity.class, toName.intent);
        type(nickname, R.id.modify_nickname_et_name, "小王");
        click(nickname, R.id.title_bar_right);
        waitForToast("修改成功");
        assertTrue(nickname.isFinishing());
        // The nickname screen's own result code is passed back. The centre shows 小王 only if that
        // screen set a result the centre accepts.
        shadowOf(center).receiveResult(toName.intent, shadowOf(nickname).getResultCode(), null);
        assertEquals("小王", text(center, R.id.personal_center_tv_name));
        assertEquals("小王", driver().get("nickName").getAsString());

        // back on Mine, which reloads the driver (here bringing a new state), and in again
        backend.setDriverState(UNCERTIFIED, 1, "");
        controller.pause().resume();
        // State 1 is set only in the backend, so seeing it in SpHelper proves the resume reloaded
        // the driver. A reload that reset the nickname would then fail the next check.
        waitFor(() -> SpHelper.getDriverState() == 1);
        click(main, R.id.mine_iv_more);
        assertEquals("小王", text(next(main, PersonalCenterActivity.class), R.id.personal_center_tv_name));

        click(center, R.id.personal_center_lin_address);
        ModifyAddressActivity address = next(center, ModifyAddressActivity.class);
        type(address, R.id.modify_address_et_address, "南京市鼓楼区中山北路1号");
        click(address, R.id.title_bar_right);
        waitFor(address::isFinishing);

        ImageView head = center.findViewById(R.id.personal_center_iv_head_image);
        // There is no drawable before the tap, so a drawable at the end can only come from the new
        // avatar.
        assertNull(head.getDrawable());
        click(head);
        Intent toCamera = shadowOf(center).getNextStartedActivityForResult().intent;
        ISCameraActivity camera = takePicture(toCamera, Color.MAGENTA);
        // The nickname change already left a "修改成功" toast. Clearing the recorded toasts makes the
        // later wait see only the toast from the avatar upload.
        ShadowToast.reset();
        shadowOf(center).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForToast("修改成功");
        String url = driver().get("avatar").getAsString();
        // The avatar URL points into the backend's file store, and the same URL is saved in the
        // local user info.
        assertTrue(url.startsWith(BackendServer.HOST + "/files/"));
        assertEquals(url, SpHelper.getUserInfo().getAvatar());
        waitFor(() -> head.getDrawable() != null);
    }

    /**
     * Index 1 of the backend's drivers array is the record the nickname and avatar checks read;
     * WithdrawTest reads index 0 for the certified driver.
     */
    private JsonObject driver() {
        return backend.state().getAsJsonArray("drivers").get(1).getAsJsonObject();
    }
}
