package com.test.liushi.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home's online toggle works only for a certified driver (state 4); the others get the certification dialog. */
public class HomeFragmentTest extends AppTestCase {

    @Test
    public void certificationDialogLeadsToJoinOrAuditByDriverState() throws Exception {
        loginAs(UNCERTIFIED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // state 0: shown as soon as Mine has loaded the driver; confirm opens Join
        waitFor(() -> dialogText().contains("您还未进行司机认证，请认证后进行相关操作"));
        confirm();
        assertEquals(JoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // -1 (rejected): the toggle's dialog reopens the audit screen as "failed"
        backend.setDriverState(UNCERTIFIED, -1, "照片不清晰");
        resumeWithDriverState(controller, -1);
        click(main, R.id.home_tv_on_line);
        assertEquals("认证提示 | 您司机认证失败，请重新认证 | 取消 | 确定", dialogText());
        confirm();
        Intent audit = shadowOf(main).getNextStartedActivity();
        assertEquals(AuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals(2, audit.getIntExtra("type_name", 0));

        // 1 (under review): the dialog only closes
        backend.setDriverState(UNCERTIFIED, 1, "");
        resumeWithDriverState(controller, 1);
        click(main, R.id.home_tv_on_line);
        assertEquals("认证提示 | 您司机认证审核中，请耐心等待，审核通过后进行相关操作 | 取消 | 确定", dialogText());
        confirm();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("", dialogText());
        assertEquals("在线", ((TextView) main.findViewById(R.id.home_tv_on_line)).getText().toString());
    }

    /** The driver comes back to the app: Mine reloads and stores the reviewed state. */
    private void resumeWithDriverState(ActivityController<MainActivity> controller, int state) {
        controller.pause().resume();
        waitFor(() -> SpHelper.getDriverState() == state);
    }

    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_universal_confirm));
        assertFalse(dialog.isShowing());
    }
}
