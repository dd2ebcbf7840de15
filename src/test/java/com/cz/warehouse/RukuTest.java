/*
 * Tests for the inbound screen, home tile 3. A scanned material opens RukuDialog with its details
 * and its current stock rows, plus a prefilled bin when saved settings provide one. A later scan
 * shaped like a bin code is checked against the bins; an unknown one shows in red with the server
 * message. Submitting needs a usable bin and a quantity. It shelves once and refreshes the list.
 * On a model set to SPDA-01, a submission prints an inbound label and asks whether printing
 * finished, offering a reprint.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.view.RukuDialog;
import com.flyco.dialog.widget.NormalDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Job 9: inbound (入库) — scanning a material and a bin into RukuDialog, shelving, and the inbound label. */
public class RukuTest extends AppTestBase {

    @Test
    public void scanningAMaterialOpensTheDialogWithItsRecordsAndTheDefaultBin() {
        // An empty saved bean yields the default bin A-01-01. With no bean saved, as in the next
        // test, the bin field stays empty.
        ACache.get(app).put("PRINTSETTING", new PrintSettingBean());
        open(3);
        settle();
        Dialog d = material("M001");
        assertEquals("M001", text(d, R.id.tvCode));
        assertEquals("螺丝", text(d, R.id.tvxyl));
        assertEquals("盒", text(d, R.id.tvSku));
        assertEquals("M3", text(d, R.id.tvXh));
        // tvMin holds the default quantity of 10, which is shelved when it is left unchanged.
        assertEquals("10", text(d, R.id.tvMin));
        assertEquals("A-01-01", text(d, R.id.tvSbCode));
        RecyclerView rcv = d.findViewById(R.id.rcv);
        await(() -> rcv.getAdapter().getItemCount() == 2);
        item(rcv, 1);
        String rows = texts(rcv);
        // M001's existing stock: 120 in A-01-01 and 30 in A-01-02.
        assertTrue(rows, rows.contains("A-01-01|M001|螺丝|120.0|") && rows.contains("A-01-02|M001|螺丝|30.0|"));
        await(() -> d.findViewById(R.id.tvSbCodeTip).getVisibility() == View.GONE);
    }

    @Test
    public void aScannedBinIsValidatedAndAnUnknownOneShowsTheServerMessageInRed() {
        open(3);
        Dialog d = material("M001");
        assertEquals("", text(d, R.id.tvSbCode));
        TextView code = d.findViewById(R.id.tvSbCode);
        TextView tip = d.findViewById(R.id.tvSbCodeTip);

        // Z-9 is shaped like a bin code, so it is checked as a bin. The unknown code stays in the
        // field in colour CE0C0E, and the message shows as the tip.
        scan("Z-9");
        await(() -> "库位不存在: Z-9".equals(toast()));
        assertEquals("Z-9", code.getText().toString());
        assertEquals(app.getResources().getColor(R.color.CE0C0E), code.getCurrentTextColor());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("库位不存在: Z-9", tip.getText().toString());

        // A known bin hides the tip and turns the code back to colour c63.
        scan("B-02-01");
        await(() -> tip.getVisibility() == View.GONE);
        assertEquals("B-02-01", code.getText().toString());
        assertEquals(app.getResources().getColor(R.color.c63), code.getCurrentTextColor());
    }

    @Test
    public void binCodesHaveTwoToSixPartsAndAnythingElseIsAMaterialCode() {
        open(3);
        Dialog d = material("M001");
        // Six dash-separated parts still count as a bin, so this code replaces the bin and is
        // refused as unknown.
        scan("X1-2-3-4-5-6");
        await(() -> "库位不存在: X1-2-3-4-5-6".equals(toast()));
        assertEquals("X1-2-3-4-5-6", text(d, R.id.tvSbCode));
        // Seven parts make it a material code. It is refused as a material, leaving both the bin
        // and the material as they were.
        scan("X1-2-3-4-5-6-7");
        await(() -> "物料不存在".equals(toast()));
        assertEquals("X1-2-3-4-5-6", text(d, R.id.tvSbCode));
        assertEquals("M001", text(d, R.id.tvCode));
    }

    @Test
    public void submittingShelvesTheQuantityAndTheListRefreshes() throws Exception {
        Activity act = open(3);
        Dialog d = material("M001");
        scan("B-02-01");
        settle();
        ((EditText) d.findViewById(R.id.tvMin)).setText("15");
        click(d.findViewById(R.id.tvButton));
        // B-02-01 gains an M001 row of 15, while E100 in the same bin stays at 20.
        await(() -> rows(act).contains("B-02-01|M001|螺丝|15.0|"));
        assertEquals(15, stock("M001", "B-02-01"), 0);
        assertEquals(20, stock("E100", "B-02-01"), 0);
        assertTrue(ShadowToast.showedToast("可定制开发使用蓝牙打印机"));
    }

    @Test
    public void aMissingBinOrQuantityAndASecondSubmitAreRefused() throws Exception {
        open(3);
        Dialog d = material("M001");
        View submit = d.findViewById(R.id.tvButton);
        // The refusals come in order: no bin, then an unknown bin, then an empty quantity.
        click(submit);
        assertEquals("请扫描库位码", toast());
        scan("Z-9");
        await(() -> "库位不存在: Z-9".equals(toast()));
        click(submit);
        assertEquals("库位不可用", toast());

        scan("A-01-01");
        settle();
        ((EditText) d.findViewById(R.id.tvMin)).setText("");
        click(submit);
        assertEquals("请输入上架数量", toast());
        ((EditText) d.findViewById(R.id.tvMin)).setText("5");
        click(submit);
        await(() -> ShadowToast.showedToast("可定制开发使用蓝牙打印机"));
        settle();
        // A second submit for the same scan is refused, so A-01-01 ends at 120+5=125, not 130.
        click(submit);
        assertEquals("已上架，请重新扫描物料", toast());
        settle();
        assertEquals(125, stock("M001", "A-01-01"), 0);
    }

    @Test
    public void aPrinterPdaPrintsTheInboundLabelAndReprintsOnRequest() throws Exception {
        ShadowBuild.setModel("SPDA-01");
        open(3);
        Dialog d = material("M001");
        scan("A-01-02");
        settle();
        // The default quantity of 10 is shelved into A-01-02, taking it from 30 to 40.
        click(d.findViewById(R.id.tvButton));
        await(() -> dialog() instanceof NormalDialog);
        Dialog ask = dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("打印完成?"));
        int start = printed().indexOf("label start");
        // These are the five entries from label start: a feed, the 入库 title at text[1], then the
        // name and quantity at text[0].
        assertEquals("[label start, feed 1, text[1]: 入库, text[0]: 物料名称:螺丝, text[0]: 入库数量:10]",
                printed().subList(start, start + 5).toString());
        assertEquals(40, stock("M001", "A-01-02"), 0);

        // 补打 prints the label again, so the title appears twice, and a new question dialog
        // replaces the old one.
        click(byText(ask.getWindow().getDecorView(), "补打"));
        idleFor(500);
        assertEquals(2, printed().stream().filter("text[1]: 入库"::equals).count());
        Dialog again = dialog();
        assertNotSame(ask, again);
        assertTrue(again.isShowing() && !ask.isShowing());

        // 确定 ends with a success toast and prints nothing more.
        click(byText(again.getWindow().getDecorView(), "确定"));
        idleFor(500);
        assertEquals("操作成功", toast());
        assertEquals(2, printed().stream().filter("text[1]: 入库"::equals).count());
    }

    /** Scans a material code and returns the inbound dialog it opens. */
    private Dialog material(String code) {
        // Waits until the scan has opened a RukuDialog and it is showing, so callers get that
        // dialog rather than an earlier one.
        scan(code);
        await(() -> dialog() instanceof RukuDialog && dialog().isShowing());
        return dialog();
    }
}
