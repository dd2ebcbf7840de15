package com.cz.warehouse;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.cz.warehouse.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as it joins itself: App from the manifest, the backend stand-in in-process on a free
 * loopback port with the data below, the host setting pointed at it, and Robolectric as the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String DEVSN = "PDA0001";
    protected static final String DATA = "{\"users\":[{\"id\":\"1\",\"userName\":\"admin\",\"devsn\":\"PDA0001\"}],"
            + "\"storages\":[{\"id\":\"1\",\"code\":\"A-01-01\",\"name\":\"A区1层\"},{\"id\":\"2\",\"code\":\"A-01-02\",\"name\":\"A区2层\"},"
            + "{\"id\":\"3\",\"code\":\"B-02-01\",\"name\":\"B区1层\"}],"
            + "\"boms\":[{\"id\":\"1\",\"code\":\"M001\",\"name\":\"螺丝\",\"helpCode\":\"LS\",\"sku\":\"盒\",\"xh\":\"M3\",\"gys\":\"五金厂\","
            + "\"ck\":\"一号仓\",\"reducedUnit\":\"10\",\"spare1\":\"丝\",\"spare2\":\"牌\",\"spare3\":\"钢\",\"minV\":\"50\",\"maxV\":\"1000\"},"
            + "{\"id\":\"2\",\"code\":\"M002\",\"name\":\"螺母\",\"helpCode\":\"LM\",\"sku\":\"盒\",\"xh\":\"M3\",\"gys\":\"五金厂\",\"ck\":\"一号仓\","
            + "\"reducedUnit\":\"5\",\"spare1\":\"母\",\"spare2\":\"牌\",\"spare3\":\"钢\",\"minV\":\"100\",\"maxV\":\"200\"},"
            + "{\"id\":\"3\",\"code\":\"E100\",\"name\":\"电阻\",\"helpCode\":\"DZ\",\"sku\":\"卷\",\"xh\":\"0603\",\"gys\":\"电子\",\"ck\":\"二号仓\","
            + "\"reducedUnit\":\"100\",\"spare1\":\"阻\",\"spare2\":\"牌\",\"spare3\":\"碳\",\"minV\":\"1\",\"maxV\":\"10\"}],"
            + "\"stock\":[{\"bomid\":\"1\",\"kid\":\"1\",\"totalnum\":120},{\"bomid\":\"1\",\"kid\":\"2\",\"totalnum\":30},"
            + "{\"bomid\":\"2\",\"kid\":\"1\",\"totalnum\":80},{\"bomid\":\"3\",\"kid\":\"3\",\"totalnum\":20}]}";

    protected BackendServer server;
    protected App app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startDevice() throws Exception {
        server = BackendServer.start(0, data());
        System.setProperty("wms.host", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(2, DEVSN);
    }

    /** The server's data; a test may override it. */
    protected String data() {
        return DATA;
    }

    @After
    public void stopDevice() {
        settle();
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        idle();
        server.stop();
        System.clearProperty("wms.host");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Starts the home screen as the launcher does and waits for the login. */
    protected MainActivity home() {
        app.token = ""; // so the wait below is for this screen's own login
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        await(() -> !app.token.isEmpty());
        return main;
    }

    /** Opens a home entry by tapping it, and starts the screen from the intent it sent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(int entry) {
        MainActivity main = home();
        click(item(main.findViewById(R.id.rcv), entry));
        Intent next = shadowOf(main).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until cond holds, while the server answers on other threads. */
    protected void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            pause();
        }
    }

    /** Waits until every request in flight has been answered on the main thread. */
    protected void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            pause();
        }
        idle();
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits until the list shows a row at position, and returns it. */
    protected View item(RecyclerView rcv, int position) {
        await(() -> {
            rcv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rcv.layout(0, 0, 480, 4000);
            return rcv.findViewHolderForAdapterPosition(position) != null;
        });
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under root, in order. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the built-in printer stand-in was asked to print, one entry per call. */
    protected static List<String> printed() {
        return logged("PrinterManager");
    }

    protected static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** A hardware scan, as the PDA's scan engine reports it. */
    protected void scan(String code) {
        app.sendBroadcast(new Intent("com.scanner.result").putExtra("data", code));
        idle();
    }

    /** Asks the server directly, with the app's token, to check what it now holds. */
    protected JsonObject ask(String path) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).header("token", app.token);
        if (path.startsWith("user/") || path.startsWith("collect/add")) {
            request.post(RequestBody.create(null, new byte[0]));
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** The quantity of material bcode in bin kcode that the server now holds, 0 when none. */
    protected double stock(String bcode, String kcode) throws Exception {
        JsonObject r = ask("storage/getCollectPdaEntity?bcode=" + bcode + "&kcode=" + kcode);
        return r.get("success").getAsBoolean() ? r.getAsJsonObject("data").get("totalnum").getAsDouble() : 0;
    }

    /** The rows a screen's list shows, as texts(). */
    protected String rows(Activity act) {
        RecyclerView rcv = act.findViewById(R.id.rcv);
        item(rcv, 0);
        return texts(rcv);
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
