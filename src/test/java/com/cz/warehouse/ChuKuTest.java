/*
 * Exercises the outbound screen, home entry 4, and the dialog a material row opens: the dialog
 * shows the material, checks a scanned material code and a scanned bin, takes a quantity out of
 * that bin on submit, and lists the material's stock records, each with a delete button. pick()
 * opens the dialog and waits for its records, checked() passes both scans, and stock() reads the
 * server's quantity afterwards. A submit is refused until both checks pass and the quantity fits
 * the bin's stock. With model SPDA-01 a successful submit prints an outbound label instead of
 * showing the Bluetooth printer hint.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.view.ChukuDialog;
import com.cz.warehouse.view.LoadingDialog;
import com.flyco.dialog.widget.NormalDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: outbound (出库) — ChukuDialog's material and bin checks, taking stock out, its label, and clearing a record. */
public class ChuKuTest extends AppTestBase {

    @Test
    public void tappingAMaterialOpensTheDialogWithItsRecords() {
        Dialog d = pick(open(4), 0);
        assertEquals("M001", text(d, R.id.tvCode));
        assertEquals("螺丝", text(d, R.id.tvxyl));
        assertEquals("M3", text(d, R.id.tvXh));
        // tvMin holds the quantity to take out; it starts at 10, the same as M001's reducedUnit in
        // the base data, and later tests overwrite it.
        assertEquals("10", text(d, R.id.tvMin));
        assertEquals("待核对", text(d, R.id.tvCheck));
        assertEquals("待核对", text(d, R.id.tvSbCheck));
        String rows = records(d);
        // Both bins of M001 must appear, but their order is not relied on.
        assertTrue(rows, rows.contains("A-01-01|M001|螺丝|120.0|") && rows.contains("A-01-02|M001|螺丝|30.0|"));
    }

    @Test
    public void aRefusedRecordListShowsTheEmptyViewAndHidesTheLoadingDialog() {
        Activity act = open(4);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> rcv.getAdapter().getItemCount() > 0);
        // A token the server does not know gets the record request refused, which is the case this
        // test covers.
        app.token = "expired";
        click(item(rcv, 0));
        settle();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tvEmpty).getVisibility());
        // Every dialog shown so far is checked, so a loading dialog still open behind the record
        // dialog also fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof LoadingDialog && d.isShowing());
        }
    }

    @Test
    public void scanningTheMaterialCodeChecksIt() {
        Dialog d = pick(open(4), 0);
        scan("M002");
        assertEquals("错误", text(d, R.id.tvCheck));
        scan("M001");
        assertEquals("正确", text(d, R.id.tvCheck));
    }

    @Test
    public void scanningABinFetchesItsStockRecord() {
        Dialog d = pick(open(4), 0);
        // B-02-01 holds only E100 in the base data, so checking M001 against it comes back wrong;
        // the bin check waits on a server lookup, hence await and not a plain assert.
        scan("B-02-01");
        await(() -> "错误".equals(text(d, R.id.tvSbCheck)));
        scan("A-01-02");
        await(() -> "正确".equals(text(d, R.id.tvSbCheck)));
        assertEquals("A-01-02", text(d, R.id.tvSbCode));
    }

    @Test
    public void submittingTakesTheQuantityOut() throws Exception {
        Dialog d = checked(pick(open(4), 0), "A-01-02");
        click(d.findViewById(R.id.tvButton1));
        await(() -> ShadowToast.showedToast("操作成功"));
        // The default quantity 10 leaves 30 - 10 = 20 in A-01-02, while A-01-01 keeps its 120.
        assertEquals(20, stock("M001", "A-01-02"), 0);
        assertEquals(120, stock("M001", "A-01-01"), 0);
        // No printer model is set, so after the success toast the app shows the Bluetooth printer
        // hint.
        assertEquals("可定制开发使用蓝牙打印机", toast());
        click(d.findViewById(R.id.tvButton1));
        // A second submit on the same scans is refused, and after settling the server still holds
        // 20.
        assertEquals("已出库，请重新扫描", toast());
        settle();
        assertEquals(20, stock("M001", "A-01-02"), 0);
    }

    @Test
    public void aSubmitBeforeTheChecksOrAboveTheStockIsRefused() throws Exception {
        Dialog d = pick(open(4), 0);
        View submit = d.findViewById(R.id.tvButton1);
        click(submit);
        assertEquals("请先扫描物料码核对", toast());
        scan("M002");
        // A wrong material scan still counts as not checked.
        click(submit);
        assertEquals("请先扫描物料码核对", toast());
        scan("M001");
        click(submit);
        assertEquals("请扫描库位码", toast());
        scan("B-02-01");
        await(() -> "错误".equals(text(d, R.id.tvSbCheck)));
        // After a wrong bin the refusal repeats the material-check message, not the bin one.
        click(submit);
        assertEquals("请先扫描物料码核对", toast());

        scan("A-01-02");
        await(() -> "正确".equals(text(d, R.id.tvSbCheck)));
        ((EditText) d.findViewById(R.id.tvMin)).setText("31");
        click(submit);
        assertEquals("库存不足", toast());
        settle();
        assertEquals(30, stock("M001", "A-01-02"), 0);
    }

    @Test
    public void withKwscanOffTheMaterialScanAlsoChecksTheDefaultBin() throws Exception {
        // A newly built PrintSettingBean goes into the cache before the screen opens, so the
        // screen reads that bean's defaults; the test's name calls this kwscan off.
        ACache.get(app).put("PRINTSETTING", new PrintSettingBean());
        Activity act = open(4);
        settle();
        Dialog d = pick(act, 0);
        // In this mode the bin check starts blank, and a material scan alone fills it with
        // A-01-01.
        assertEquals("", text(d, R.id.tvSbCheck));
        scan("M001");
        assertEquals("正确", text(d, R.id.tvCheck));
        await(() -> "正确".equals(text(d, R.id.tvSbCheck)));
        assertEquals("A-01-01", text(d, R.id.tvSbCode));
        click(d.findViewById(R.id.tvButton1));
        await(() -> ShadowToast.showedToast("操作成功"));
        // 120 - 10 = 110 is taken from the bin the material scan picked.
        assertEquals(110, stock("M001", "A-01-01"), 0);
    }

    @Test
    public void aPrinterPdaPrintsTheOutboundLabelWithTheRemainingStock() {
        ShadowBuild.setModel("SPDA-01");
        Dialog d = checked(pick(open(4), 0), "A-01-01");
        ((EditText) d.findViewById(R.id.tvMin)).setText("20");
        click(d.findViewById(R.id.tvButton1));
        await(() -> dialog() instanceof NormalDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("打印完成?"));
        // The label begins at the first label start in the log, and only its first six lines are
        // compared.
        int start = printed().indexOf("label start");
        assertEquals("[label start, feed 1, text[1]: 出库, text[0]: 物料名称:螺丝, text[0]: 出库数量:20.0, text[0]: 库存余量:100.0]",
                printed().subList(start, start + 6).toString());
    }

    @Test
    public void deletingARecordRowClearsThatBinsStock() throws Exception {
        Dialog d = pick(open(4), 0);
        RecyclerView rcv = d.findViewById(R.id.rcv);
        String rows = records(d);
        // Record order is not fixed, so the row holding A-01-02 is found from the texts: whichever
        // bin is listed first is row 0.
        int row = rows.indexOf("A-01-02") < rows.indexOf("A-01-01") ? 0 : 1;
        click(item(rcv, row).findViewById(R.id.tvDel));
        await(() -> rcv.getAdapter().getItemCount() == 1);
        settle();
        // stock() returns 0 both when the server reports a zero quantity and when it has no
        // record, so either way the bin counts as cleared.
        assertEquals(0, stock("M001", "A-01-02"), 0);
        assertEquals(120, stock("M001", "A-01-01"), 0);
        assertTrue(records(d).startsWith("A-01-01|M001|螺丝|120.0|"));
    }

    /** Taps a material in the outbound list and returns the dialog once its records have loaded. */
    private Dialog pick(Activity act, int position) {
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> rcv.getAdapter().getItemCount() > 0);
        click(item(rcv, position));
        Dialog d = dialog();
        assertTrue(d instanceof ChukuDialog && d.isShowing());
        // Waiting for the records as well as the dialog keeps the later reads of the record list
        // from racing the server's answer.
        await(() -> ((RecyclerView) d.findViewById(R.id.rcv)).getAdapter().getItemCount() > 0);
        return d;
    }

    /** Scans the dialog's own material code and a bin, and waits for both checks to pass. */
    private Dialog checked(Dialog d, String bin) {
        scan(text(d, R.id.tvCode));
        scan(bin);
        // The material check updates as soon as its scan arrives, while the bin check waits on the
        // server, so only the bin check is awaited.
        await(() -> "正确".equals(text(d, R.id.tvSbCheck)));
        assertEquals("正确", text(d, R.id.tvCheck));
        return d;
    }

    private String records(Dialog d) {
        RecyclerView rcv = d.findViewById(R.id.rcv);
        // item() lays the list out and waits for row 0, so texts() has rows to read.
        item(rcv, 0);
        return texts(rcv);
    }
}
