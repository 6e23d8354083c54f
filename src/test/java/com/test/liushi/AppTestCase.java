package com.test.liushi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.liushi.network.RequestUtil;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.WriteDataActivity;
import com.test.liushi.util.SpHelper;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a phone runs it (MyApp from the manifest, the real screens and network layer) against
 * a fresh backend stand-in per test, with the helpers a user's hands need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seeded drivers (BackendServer's seed.json); every one has the password PASSWORD. */
    protected static final String CERTIFIED = "13800000001";
    protected static final String UNCERTIFIED = "13800000002";
    protected static final String REJECTED = "13800000003";
    protected static final String PASSWORD = "abc123";

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start().useAsProxy();
        // app statics outlive a test in Robolectric's class loader
        RequestUtil.isGoLogin = false;
        MainActivity.type = 0;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs the driver in at the stand-in and stores the token, as LoginActivity does. */
    protected void loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.tunnelPort()))).build();
        String body = "{\"mobile\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}";
        Request request = new Request.Builder().url(BackendServer.HOST + "/login")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        try (Response response = client.newCall(request).execute()) {
            String token = com.alibaba.fastjson.JSON.parseObject(response.body().string())
                    .getJSONObject("data").getString("token");
            SpHelper.setToken(token);
            SpHelper.setPhone(phone);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the given one started last, asserting its class. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run, e.g. for countdowns and fades. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not reached within 10 s");
    }

    /** Waits for a toast with exactly this text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap; ButterKnife's debounce lets the next one through once the main looper has run. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps and waits for a toast with exactly this text. */
    protected void clickForToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the camera entry the intent names, and the camera app answers it with a picture in one colour. */
    protected ISCameraActivity takePicture(Intent toCamera, int color) {
        ISCameraActivity camera = Robolectric.buildActivity(ISCameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return camera;
    }

    /** WriteDataActivity's 11 photo boxes: each is tapped and the camera app's picture uploaded. */
    protected void takePhotos(WriteDataActivity write) {
        int[] boxes = {R.id.write_data_iv_image, R.id.write_data_iv_id_card_front,
                R.id.write_data_iv_id_card_reverse, R.id.write_data_iv_driving, R.id.write_data_iv_travel_front,
                R.id.write_data_iv_travel_reverse, R.id.write_data_iv_net_driving, R.id.write_data_iv_net_travel,
                R.id.write_data_iv_traffic, R.id.write_data_iv_insurance, R.id.write_data_iv_car};
        for (int i = 0; i < boxes.length; i++) {
            int box = boxes[i];
            click(write, box);
            Intent toCamera = shadowOf(write).getNextStartedActivityForResult().intent;
            ISCameraActivity camera = takePicture(toCamera, Color.rgb(20 * i, 100, 200));
            shadowOf(write).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            waitFor(() -> ((ImageView) write.findViewById(box)).getDrawable() != null);
        }
    }

    /** The showing dialog's texts, joined with " | " (empty when none shows). */
    protected String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the view showing exactly this text inside the root. */
    protected void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no view shows \"" + text + "\"");
        click(view);
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under the root, joined with " | ". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
