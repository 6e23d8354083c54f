package com.test.liushi.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.PassengerListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The certified driver's current order as Home and the passenger list show it, and JPush's pushes. */
public abstract class OrderScreens extends AppTestCase {

    /** The certified driver on Home, order 101 shown and the driver state loaded (Mine). */
    protected MainActivity openHome() throws Exception {
        loginAs(CERTIFIED);
        return home(start(MainActivity.class));
    }

    protected MainActivity home(MainActivity main) {
        waitFor(() -> "南京南站".equals(text(main, R.id.home_tv_site_origin))
                && text(main, R.id.mine_tv_name).endsWith(CERTIFIED));
        return main;
    }

    /** Home's "查看乘客列表" entry, then the list's rows. */
    protected PassengerListActivity openPassengerList(MainActivity main) {
        click(main, R.id.home_tv_passenger_location);
        PassengerListActivity list = next(main, PassengerListActivity.class);
        waitFor(() -> row(list, 0) != null);
        return list;
    }

    protected static View row(PassengerListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.passenger_list_recycler_view);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /** A JPush custom message, as JPush hands it to the manifest's receiver. */
    protected void push(int type, String content) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", content)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":" + type + ",\"content\":\"" + content + "\"}"));
        idle();
    }

    /** The order-cancelled dialogs showing now. */
    protected static List<Dialog> cancelDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_order_cancel_confirm) != null) showing.add(dialog);
        }
        return showing;
    }

    /** The screen a dialog shows on. */
    protected static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
