/*
 * Drives the material list and the material editor against the in-process backend, checking form
 * validation, what the server stores after a save, the read-only detail view, and the label lines
 * logged for the built-in printer. Each test reaches the list through materials(), which waits for
 * all four rows, then taps a row or toolbar button and starts the next screen from the intent the
 * list sent. printLabel() confirms the print dialog, and label() cuts the last printed label out
 * of the log with its time masked, so expectations compare whole lists of label lines. The label
 * layout comes from the PrintSettingBean stored under PRINTSETTING in ACache before printing.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cz.warehouse.activity.BomInfoActivity;
import com.cz.warehouse.activity.BomListActivity;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Jobs 5-7: adding, editing and viewing a material, and printing its label. */
public class BomInfoTest extends AppTestBase {

    /** One more material, whose code has a Chinese character; it is listed last. */
    @Override
    protected String data() {
        // The searched text occurs only after E100, the one material whose maxV is exactly "10"
        // and which closes the array, so the new entry with id 9 becomes the fourth and last row;
        // M001's "1000" is followed by a comma and does not match.
        return DATA.replace("\"maxV\":\"10\"}]", "\"maxV\":\"10\"},{\"id\":\"9\",\"code\":\"料A1\",\"name\":\"杂件\"}]");
    }

    @Test
    public void addingAMaterialChecksCodeAndNameAndListsItOnReturn() throws Exception {
        BomListActivity list = materials();
        click(list.findViewById(R.id.rlRight));
        // Pausing the list by hand here is what lets the resume call further down play the return
        // from the editor, so the list reloads and shows the new row.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        BomInfoActivity info = start(BomInfoActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("保存", ((TextView) info.findViewById(R.id.tvRight)).getText().toString());
        assertEquals("", field(info, R.id.etCode).getText().toString());
        assertTrue(field(info, R.id.etCode).isEnabled() && field(info, R.id.etName).isEnabled());

        // Validation runs in order: with both fields empty only the code message appears, and the
        // name message appears only once a code is filled in.
        click(info.findViewById(R.id.rlRight));
        assertEquals("编码不能为空", toast());
        field(info, R.id.etCode).setText("M100");
        click(info.findViewById(R.id.rlRight));
        assertEquals("全名不能为空", toast());
        field(info, R.id.etName).setText("垫片");
        field(info, R.id.etXh).setText("M5");
        field(info, R.id.etMaxV).setText("300");
        click(info.findViewById(R.id.rlRight));
        // Waiting until the editor finishes gives the save time to reach the server before the
        // direct query below reads it back.
        await(info::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = ask("bom/getBomInfo?code=M100").getAsJsonObject("data");
        assertEquals("垫片", saved.get("name").getAsString());
        assertEquals("M5", saved.get("xh").getAsString());
        assertEquals("300", saved.get("maxV").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // Five rows are the four from data() plus M100, which is listed last at position 4.
        await(() -> rcv.getAdapter().getItemCount() == 5);
        assertTrue(texts(item(rcv, 4)).startsWith("编码:M100|全名:垫片|"));
    }

    @Test
    public void editingLocksCodeAndNameAndTheDetailViewIsReadOnly() throws Exception {
        BomListActivity list = materials();
        RecyclerView rcv = list.findViewById(R.id.rcv);
        click(item(rcv, 0).findViewById(R.id.ivMod));
        BomInfoActivity edit = start(BomInfoActivity.class, shadowOf(list).getNextStartedActivity());
        // Opening from the row's edit button fills the form from M001 and locks code and name.
        assertEquals("M001", field(edit, R.id.etCode).getText().toString());
        assertFalse(field(edit, R.id.etCode).isEnabled());
        assertFalse(field(edit, R.id.etName).isEnabled());
        field(edit, R.id.etXh).setText("M4");
        field(edit, R.id.etGys).setText("新五金厂");
        field(edit, R.id.etMinV).setText("60");
        click(edit.findViewById(R.id.rlRight));
        await(edit::isFinishing);
        // The saved record keeps id 1 and the untouched name and helpCode, so the edit changed the
        // existing material and did not add another.
        JsonObject saved = ask("bom/getBomInfo?code=M001").getAsJsonObject("data");
        assertEquals("1", saved.get("id").getAsString());
        assertEquals("螺丝", saved.get("name").getAsString());
        assertEquals("M4", saved.get("xh").getAsString());
        assertEquals("新五金厂", saved.get("gys").getAsString());
        assertEquals("60", saved.get("minV").getAsString());
        assertEquals("LS", saved.get("helpCode").getAsString());

        // Tapping the row body instead of its edit button opens the same screen as a read-only
        // view with no save button.
        click(item(rcv, 1));
        BomInfoActivity view = start(BomInfoActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("螺母", field(view, R.id.etName).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.rlRight).getVisibility());
        List<EditText> all = fields(view.getWindow().getDecorView(), new ArrayList<>());
        // All 16 fields of the view must be disabled, except etParCode, which may stay enabled; a
        // failure names the offending field by its resource entry name.
        assertEquals(16, all.size());
        for (EditText e : all) {
            assertFalse(e.getResources().getResourceEntryName(e.getId()), e.isEnabled() && e.getId() != R.id.etParCode);
        }
    }

    @Test
    public void labelPrintsWithTheDefaultSettings() {
        // Setting this device model sends the print to the built-in printer log; without it the
        // app shows the Bluetooth printer hint instead, as the last test checks.
        ShadowBuild.setModel("SPDA-01");
        printLabel(materials(), 0);
        // With the default settings every field goes on one text line; 库存总量 150.0 is M001's stock
        // summed over both bins, 120 + 30.
        assertEquals(Arrays.asList("label start", "barcode[73]: M001", "text[1]: M001",
                "text[0]: 名称:螺丝;型号:M3;规格:盒;简名:丝;品牌:牌;材质:钢;供应商:五金厂;助记码:LS;缺省仓:一号仓;库存总量:150.0;打印时间:<t>;",
                "label end"), label());
    }

    @Test
    public void labelFollowsTemplateCodeTypeAndFieldSettings() {
        ShadowBuild.setModel("SPDA-01");
        BomListActivity list = materials();
        PrintSettingBean s = new PrintSettingBean();
        s.BOMLABEL_TEMP = 1;
        s.BOMLABEL_CODE = s.BOMLABEL_NAME = s.BOMLABEL_XH = s.BOMLABEL_SKU = s.BOMLABEL_SP = s.BOMLABEL_SP2 = true;
        s.BOMLABEL_SP3 = s.BOMLABEL_GYS = s.BOMLABEL_HELP = s.BOMLABEL_CK = true;
        ACache.get(app).put("PRINTSETTING", s);
        printLabel(list, 0);
        // Template 1 prints a QR code and pairs fields two per line, padded so each line is 32
        // columns when a Chinese character counts as two: 螺丝 (4) + 26 spaces + M3 (2) = 32, and
        // 一号仓 (6) + 21 + 150.0 (5) = 32.
        assertEquals(Arrays.asList("label start", "qrcode: M001", "text[1]: M001",
                "text[0]: 螺丝" + " ".repeat(26) + "M3", "text[0]: 盒" + " ".repeat(28) + "丝",
                "text[0]: 牌" + " ".repeat(28) + "钢", "text[0]: 五金厂" + " ".repeat(24) + "LS",
                "text[0]: 一号仓" + " ".repeat(21) + "150.0", "text[0]: <t>", "label end"), label());

        s.BOMLABEL_TEMP = 2;
        s.BOMLABEL_MODE = s.BOMLABEL_KEY = true;
        s.BOMLABEL_CODE = s.BOMLABEL_XH = s.BOMLABEL_SP2 = s.BOMLABEL_GYS = s.BOMLABEL_CK = false;
        ACache.get(app).put("PRINTSETTING", s);
        printLabel(list, 1);
        // Template 2 goes back to a barcode and prints one labelled line per enabled field; the
        // fields set false above are missing, and M002's stock is 80.0 from its single bin.
        assertEquals(Arrays.asList("label start", "barcode[73]: M002", "text[0]: 名称:螺母", "text[0]: 规格:盒",
                "text[0]: 简名:母", "text[0]: 材质:钢", "text[0]: 助记码:LM", "text[0]: 库存总量:80.0",
                "text[0]: 打印时间:<t>", "label end"), label());
    }

    @Test
    public void noLabelForAChineseCodeOrWithoutAPrinter() {
        BomListActivity list = materials();
        // No model is set yet, so this first print only shows the Bluetooth printer hint.
        printLabel(list, 0);
        assertEquals("可定制开发使用蓝牙打印机", toast());
        ShadowBuild.setModel("SPDA-01");
        // Row 3 is the added material whose code contains a Chinese character; the app refuses to
        // build a barcode from it, and no label is started anywhere in this test.
        printLabel(list, 3);
        assertEquals("当前物料号不能生成条形码", toast());
        assertFalse(printed().contains("label start"));
    }

    private BomListActivity materials() {
        // Home entry 1 is the material list; four rows means the three base materials plus the one
        // added in data().
        BomListActivity list = open(1);
        await(() -> ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter().getItemCount() == 4);
        return list;
    }

    private void printLabel(BomListActivity list, int pos) {
        click(item(list.findViewById(R.id.rcv), pos).findViewById(R.id.ivPrint));
        AlertDialog d = (AlertDialog) dialog();
        assertEquals("打印物料标签？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The last label printed, with the print time as <t>. */
    private static List<String> label() {
        List<String> all = printed();
        // Taking lastIndexOf for both ends picks the most recent label even when earlier prints in
        // the same test are still in the log; with no label at all the start index is -1 and
        // subList throws.
        List<String> last = all.subList(all.lastIndexOf("label start"), all.lastIndexOf("label end") + 1);
        List<String> out = new ArrayList<>();
        for (String line : last) {
            // Times written as yyyy-MM-dd HH:mm:ss become <t>, so the expected lines do not depend
            // on the clock.
            out.add(line.replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "<t>"));
        }
        return out;
    }

    private static EditText field(BomInfoActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Collects EditTexts depth first into out and returns that same list, so a caller can pass a
     * new list inline.
     */
    private static List<EditText> fields(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fields(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
