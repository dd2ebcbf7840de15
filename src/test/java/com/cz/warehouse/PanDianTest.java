/*
 * Tests for the stock-take screen, opened as home tile 2. Its list pairs each bin with a material
 * and a quantity, and a row tap or a scanned code opens a count dialog prefilled with the current
 * total. Confirming writes the entered count as the new stock, which both the reloaded list and
 * stock() then show; an empty entry changes nothing. On a model set to SPDA-01 a label follows the
 * count when PANLABEL is on or no settings are saved. With PANLABEL off, only the reload happens.
 * Other models show only a Bluetooth hint.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Job 8: stock-take (盘点) — the bin list, counting a row or a scanned match, and the stock-take label. */
public class PanDianTest extends AppTestBase {

    @Test
    public void listShowsBinsWithTheirMaterials() {
        // Each row reads as bin, material code, name and quantity. The same material can sit in
        // two bins (M001 in A-01-01 and A-01-02), and the same bin can hold two materials.
        String rows = rows(open(2));
        assertTrue(rows, rows.startsWith("库位:A-01-01|物料编码:M001|物料名称:螺丝|数量:120.0|"));
        assertTrue(rows, rows.contains("库位:A-01-02|物料编码:M001|物料名称:螺丝|数量:30.0|"));
        assertTrue(rows, rows.contains("库位:A-01-01|物料编码:M002|物料名称:螺母|数量:80.0|"));
        assertTrue(rows, rows.contains("库位:B-02-01|物料编码:E100|物料名称:电阻|数量:20.0|"));
    }

    @Test
    public void countingARowSetsTheStockAndTheListShowsIt() throws Exception {
        Activity act = open(2);
        click(item(act.findViewById(R.id.rcv), 0));
        // Row 0 is A-01-01/M001 at 120, so the dialog shows 120.0. Entering 135 sets the stock to
        // 135, not 120+135, and M001's other bin stays at 30.
        count("120.0", "135");
        await(() -> rows(act).contains("库位:A-01-01|物料编码:M001|物料名称:螺丝|数量:135.0|"));
        assertEquals(135, stock("M001", "A-01-01"), 0);
        assertEquals(30, stock("M001", "A-01-02"), 0);
        // No printer model was set, so the count ends with the Bluetooth hint and no label.
        assertTrue(ShadowToast.showedToast("可定制开发使用蓝牙打印机"));
        assertFalse(printed().contains("label start"));
    }

    @Test
    public void anEmptyCountChangesNothing() throws Exception {
        Activity act = open(2);
        click(item(act.findViewById(R.id.rcv), 0));
        // Confirming an empty field leaves both the stored stock and the first row at 120.
        count("120.0", "");
        settle();
        assertEquals(120, stock("M001", "A-01-01"), 0);
        assertTrue(rows(act).startsWith("库位:A-01-01|物料编码:M001|物料名称:螺丝|数量:120.0|"));
    }

    @Test
    public void aScanSearchesAndOpensTheCountForTheFirstMatch() throws Exception {
        Activity act = open(2);
        // Scanning E100 leaves one matching row, and its count dialog opens without a tap.
        scan("E100");
        await(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        assertEquals("库位:B-02-01|物料编码:E100|物料名称:电阻|数量:20.0|打印|", rows(act));
        count("20.0", "25");
        await(() -> rows(act).contains("数量:25.0|"));
        assertEquals(25, stock("E100", "B-02-01"), 0);
    }

    @Test
    public void theScanButtonOpensTheCameraAndItsCodeOpensTheCount() {
        // Camera permission is granted first so the scan button goes straight to the capture
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity act = open(2);
        click(act.findViewById(R.id.scanView));
        ShadowActivity.IntentForResult sent = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("com.yzq.zxinglibrary.android.CaptureActivity", sent.intent.getComponent().getClassName());
        // The capture result returns the code under codedContent, and it then follows the same
        // path as a hardware scan.
        shadowOf(act).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "E100"));
        await(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        assertEquals("库位:B-02-01|物料编码:E100|物料名称:电阻|数量:20.0|打印|", rows(act));
    }

    @Test
    public void aPrinterPdaPrintsTheStockTakeLabelWithPanlabelOrNoSettings() throws Exception {
        // The model must be set before the screen opens for the built-in printer to be used.
        ShadowBuild.setModel("SPDA-01");
        Activity act = open(2);
        // Row 2 is A-01-01/M002 at 80, so the dialog shows 80.0 and the label carries 螺母 and the
        // new total 90.0.
        click(item(act.findViewById(R.id.rcv), 2));
        count("80.0", "90");
        await(() -> printed().contains("label end"));
        // These are the five entries from label start: a feed, the 盘点 title at text[1], and two
        // text[0] lines with the name and the remaining stock.
        assertEquals("[label start, feed 1, text[1]: 盘点, text[0]: 物料名称:螺母, text[0]: 库存余量:90.0]",
                printed().subList(printed().indexOf("label start"), printed().indexOf("label start") + 5).toString());
        await(() -> rows(act).contains("数量:90.0|"));

        // A saved bean with PANLABEL true keeps printing on. Row 3 is B-02-01/E100 at 20, so
        // counting 7 prints 库存余量:7.0.
        PrintSettingBean bean = new PrintSettingBean();
        bean.PANLABEL = true;
        ACache.get(app).put("PRINTSETTING", bean);
        Activity again = open(2);
        click(item(again.findViewById(R.id.rcv), 3));
        count("20.0", "7");
        await(() -> printed().contains("text[0]: 库存余量:7.0"));
        assertTrue(printed().contains("text[0]: 物料名称:电阻"));
    }

    @Test
    public void withPanlabelOffAPrinterPdaPrintsNothingButStillReloads() throws Exception {
        ShadowBuild.setModel("SPDA-01");
        // A freshly built bean is saved with PANLABEL left unset, which turns the label off.
        ACache.get(app).put("PRINTSETTING", new PrintSettingBean());
        Activity act = open(2);
        click(item(act.findViewById(R.id.rcv), 1));
        // Counting 0 for A-01-02 removes that bin from the reloaded list and leaves its stock at
        // 0.
        count("30.0", "0");
        await(() -> !rows(act).contains("A-01-02"));
        assertEquals(0, stock("M001", "A-01-02"), 0);
        assertFalse(printed().contains("label start"));
    }

    /** Checks the count dialog's prefilled total, enters a count and confirms. */
    private void count(String shown, String entered) {
        // Acts on the current dialog, so this must follow the tap or scan that opened the count.
        // The prefilled total is checked before it is overwritten, and idle lets the save and
        // reload run.
        AlertDialog d = (AlertDialog) dialog();
        EditText field = d.findViewById(android.R.id.edit);
        assertEquals(shown, field.getText().toString());
        field.setText(entered);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
