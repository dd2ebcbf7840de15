/*
 * Tests for the bin list, home tile 0. It loads 20 bins per page with pull-up load-more, filters
 * by keyword from the search box or a hardware scan, and prints a bin label after a confirm
 * dialog. The test data is widened to 25 bins so that a second page exists. On a model set to
 * SPDA-01, the label follows the saved STORAGELABEL flags; other models only show a Bluetooth
 * hint. A failed load, from an expired token or no network, keeps the list and lets the next pull
 * retry.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.activity.StorageListActivity;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Job 3: storage bins — paging, search, scan, and printing a bin label. */
public class StorageListTest extends AppTestBase {

    /** DATA's three bins plus C-01..C-22: 25 bins, two pages of 20. */
    @Override
    protected String data() {
        // Bins C-01 to C-22 get ids 101 to 122 and names C区1 to C区22. For example, i=5 gives id
        // 105 and code C-05. The zero padding keeps codes sortable.
        JsonObject root = new JsonParser().parse(DATA).getAsJsonObject();
        JsonArray bins = root.getAsJsonArray("storages");
        for (int i = 1; i <= 22; i++) {
            JsonObject k = new JsonObject();
            k.addProperty("id", String.valueOf(100 + i));
            k.addProperty("code", String.format("C-%02d", i));
            k.addProperty("name", "C区" + i);
            bins.add(k);
        }
        return root.toString();
    }

    @Test
    public void loadsPageByPageAndLoadMoreStopsAtTheLastPage() {
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        // The first page is the 3 original bins plus C-01 to C-17.
        await(() -> count(rcv) == 20);
        assertEquals("编码:A-01-01|名称:A区1层|打印|", texts(item(rcv, 0)));

        // a refused load-more adds nothing, and the next one asks for the same page again
        String token = app.token;
        // With a bad token the load-more fails and the list stays at 20. After the token is
        // restored, the same second page of 5 arrives.
        app.token = "expired";
        // Dragging from y=400 up to y=100 is a pull-up, which asks for the next page.
        pull(act, 400, 100);
        settle();
        assertEquals(20, count(rcv));
        app.token = token;
        pull(act, 400, 100);
        await(() -> count(rcv) == 25);
        // Index 19 ends page one with C-17, and index 20 starts page two with C-18.
        assertEquals("编码:C-17|名称:C区17|打印|", texts(item(rcv, 19)));
        assertEquals("编码:C-18|名称:C区18|打印|", texts(item(rcv, 20)));
        assertEquals("编码:C-22|名称:C区22|打印|", texts(item(rcv, 24)));

        // With 25 of 25 loaded, a further pull must send no request. The loading dialog staying
        // the same object shows that none was made.
        Dialog lastLoading = dialog();
        pull(act, 400, 100);
        settle();
        assertSame("no request after the last page", lastLoading, dialog());
        assertEquals(25, count(rcv));
    }

    @Test
    public void searchFiltersAndClearBringsBackTheFullList() {
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> count(rcv) == 20);
        ((EditText) act.findViewById(R.id.etKeyword)).setText("B-02");
        click(act.findViewById(R.id.tvSearch));
        await(() -> count(rcv) == 1);
        assertEquals("编码:B-02-01|名称:B区1层|打印|", texts(item(rcv, 0)));

        // Clearing empties the box and reloads the unfiltered first page.
        click(act.findViewById(R.id.ivClear));
        await(() -> count(rcv) == 20);
        assertEquals("", ((EditText) act.findViewById(R.id.etKeyword)).getText().toString());
        assertEquals("编码:A-01-01|名称:A区1层|打印|", texts(item(rcv, 0)));
    }

    @Test
    public void aHardwareScanFillsTheKeywordAndReloads() {
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> count(rcv) == 20);
        // The scan writes the keyword at once. The filtered list is checked only after 600 ms of
        // looper time have passed.
        scan("A-01-02");
        assertEquals("A-01-02", ((EditText) act.findViewById(R.id.etKeyword)).getText().toString());
        idleFor(600);
        await(() -> count(rcv) == 1);
        assertEquals("编码:A-01-02|名称:A区2层|打印|", texts(item(rcv, 0)));
    }

    @Test
    public void printsABinLabelAfterConfirmationAsTheSettingsSay() {
        ShadowBuild.setModel("SPDA-01");
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> count(rcv) == 20);

        // With no settings saved, the label is a barcode of the bin code followed by the code and
        // name lines.
        List<String> label = printLabel(rcv, 1);
        assertEquals(List.of("label start", "feed 1", "barcode[73]: A-01-02", "text[0]: A-01-02", "text[0]: A区2层",
                "label end"), label);

        // Only STORAGELABEL_NAME set gives a QR code and the name line alone.
        PrintSettingBean qrNameOnly = new PrintSettingBean();
        qrNameOnly.STORAGELABEL_NAME = true;
        ACache.get(app).put("PRINTSETTING", qrNameOnly);
        assertEquals(List.of("label start", "feed 1", "qrcode: A-01-02", "text[0]: A区2层", "label end"), printLabel(rcv, 1));

        // STORAGELABEL_MODE and STORAGELABEL_CODE set give a barcode and the code line alone. Row
        // 2 is B-02-01.
        PrintSettingBean barcodeCodeOnly = new PrintSettingBean();
        barcodeCodeOnly.STORAGELABEL_MODE = true;
        barcodeCodeOnly.STORAGELABEL_CODE = true;
        ACache.get(app).put("PRINTSETTING", barcodeCodeOnly);
        assertEquals(List.of("label start", "feed 1", "barcode[73]: B-02-01", "text[0]: B-02-01", "label end"),
                printLabel(rcv, 2));
    }

    @Test
    public void withoutABuiltInPrinterConfirmingOnlyPointsToBluetooth() {
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> count(rcv) == 20);
        // No model is set, so confirming must add nothing to the printer log and only show the
        // hint.
        int before = printed().size();
        click(item(rcv, 0).findViewById(R.id.ivPrint));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("可定制开发使用蓝牙打印机", toast());
        assertEquals(before, printed().size());
    }

    @Test
    public void pullToRefreshWithoutNetworkKeepsTheListAndTheNextPullStillWorks() {
        StorageListActivity act = open(0);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> count(rcv) == 20);
        ((EditText) act.findViewById(R.id.etKeyword)).setText("B-02");
        // With no active network and the keyword B-02 typed, a pull-down refresh only toasts 暂无网络
        // and keeps the 20 rows.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(act, 20, 300);
        settle();
        assertEquals("暂无网络", toast());
        assertEquals(20, count(rcv));

        // Once the network is back, the next refresh applies the typed keyword and shows one bin.
        shadowOf(cm).setActiveNetworkInfo(online);
        pull(act, 20, 300);
        await(() -> count(rcv) == 1);
        assertEquals("编码:B-02-01|名称:B区1层|打印|", texts(item(rcv, 0)));
    }

    /** Taps a row's print button, checks the question, confirms; returns what the printer got. */
    private List<String> printLabel(RecyclerView rcv, int position) {
        // Nothing may be printed before confirming, and only the entries added after confirming
        // are returned.
        int before = printed().size();
        click(item(rcv, position).findViewById(R.id.ivPrint));
        AlertDialog d = (AlertDialog) dialog();
        assertTrue(d.isShowing());
        assertEquals("打印货架标签？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals(before, printed().size());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        return printed().subList(before, printed().size());
    }

    private static int count(RecyclerView rcv) {
        return rcv.getAdapter().getItemCount();
    }

    /** A finger drag on the list area from y=fromY to y=toY, then a 1 s pause. */
    private void pull(StorageListActivity act, int fromY, int toY) {
        // The layout is given a fixed 480 by 4000 size so the touch positions fall inside it.
        View layout = act.findViewById(R.id.refreshLayout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 4000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves are spaced evenly; for 400 to 100 they land at y=325, 250, 175 and 100.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 240,
                    fromY + (toY - fromY) * i / 4f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 240, toY, 0));
        // Lets the refresh or load-more that the gesture started run for a second.
        idleFor(1000);
    }
}
