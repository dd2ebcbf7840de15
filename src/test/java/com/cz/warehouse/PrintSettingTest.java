/*
 * Tests for the print settings screen, home tile 5. Its 20 radio groups are stored as a
 * PrintSettingBean under PRINTSETTING. With nothing stored, each group shows its first button.
 * Saving through the top-right button stores the choices, finishes the screen and restores them on
 * reopen. The stored bean then decides the material label printed from the list, prefills the bin
 * in 入库, and stops the 出库 label.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.activity.BomListActivity;
import com.cz.warehouse.activity.ChuKuActivity;
import com.cz.warehouse.activity.PrintSettingActivity;
import com.cz.warehouse.activity.RukuActivity;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.view.RukuDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Job 11: the print settings screen, and its settings reaching the labels and the 入库/出库 flows. */
public class PrintSettingTest extends AppTestBase {

    @Test
    public void withNothingSavedTheFirstChoiceOfEachGroupShows() {
        PrintSettingActivity s = open(5);
        assertEquals("打印设置", ((TextView) s.findViewById(R.id.txt_toolbar_title)).getText().toString());
        assertChecked(s);
        assertEquals("样式一", ((TextView) s.findViewById(R.id.btnBomModType1)).getText().toString());
    }

    @Test
    public void savingStoresTheChoicesAndTheLabelFollowsThem() {
        // Seven ids, each from a different group; all other groups keep their first choice.
        int[] chosen = {R.id.btnKType2, R.id.btnBomModType3, R.id.btnBomBarType2, R.id.btnBomKeyShowN,
            R.id.btnBomxhShowN, R.id.btnBomInType2, R.id.btnScanK2};
        save(chosen);
        PrintSettingBean b = (PrintSettingBean) ACache.get(app).getAsObject("PRINTSETTING");
        // Flags from chosen and untouched groups are both checked. After saving, six read false
        // and six true, and the template choice is stored as the number 2.
        assertFalse(b.STORAGELABEL_MODE || b.BOMLABEL_MODE || b.BOMLABEL_KEY || b.BOMLABEL_XH || b.INLABEL || b.KWSCAN);
        assertTrue(b.STORAGELABEL_CODE && b.BOMLABEL_CODE && b.BOMLABEL_NAME && b.BOMLABEL_CK && b.OUTLABEL && b.PANLABEL);
        assertEquals(2, b.BOMLABEL_TEMP);
        // Reopening the screen must check the same seven buttons and the first button of every
        // other group.
        assertChecked(open(5), chosen);

        ShadowBuild.setModel("SPDA-01");
        BomListActivity list = open(1);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // The material list must hold its three materials before row 0's print button is tapped.
        await(() -> rcv.getAdapter().getItemCount() == 3);
        click(item(rcv, 0).findViewById(R.id.ivPrint));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<String> all = printed();
        // Takes the last printed label from its start up to, but not including, the entry just
        // before label end. It begins with a QR code of the material code, then the code and the
        // material's fields.
        assertEquals(Arrays.asList("label start", "qrcode: M001", "text[1]: M001", "text[0]: 螺丝", "text[0]: 盒",
                "text[0]: 丝", "text[0]: 牌", "text[0]: 钢", "text[0]: 五金厂", "text[0]: LS", "text[0]: 一号仓",
                "text[0]: 150.0"), all.subList(all.lastIndexOf("label start"), all.lastIndexOf("label end") - 1));
    }

    @Test
    public void defaultBinSettingFillsTheBinIn入库() {
        // Saving only btnScanK2 is what makes 入库 prefill a default bin.
        save(R.id.btnScanK2);
        RecyclerView rcv = ((RukuActivity) open(3)).findViewById(R.id.rcv);
        // Waiting for the four rows and settling keeps the scan from arriving while the list is
        // still loading.
        await(() -> rcv.getAdapter().getItemCount() == 4);
        settle();
        scan("M001");
        await(() -> dialog() instanceof RukuDialog);
        Dialog d = dialog();
        assertEquals("M001", text(d, R.id.tvCode));
        // The bin A-01-01 comes from the saved setting without any bin being scanned, and the tip
        // hides once it checks out.
        assertEquals("A-01-01", text(d, R.id.tvSbCode));
        await(() -> d.findViewById(R.id.tvSbCodeTip).getVisibility() == View.GONE);
        settle();
    }

    @Test
    public void outLabelOffPrintsNothingAfter出库() {
        // btnScanK2 prefills the bin; btnBomOutType2 turns the 出库 label off.
        save(R.id.btnScanK2, R.id.btnBomOutType2);
        ShadowBuild.setModel("SPDA-01");
        ChuKuActivity out = open(4);
        RecyclerView rcv = out.findViewById(R.id.rcv);
        await(() -> rcv.getAdapter().getItemCount() == 3);
        // Tapping row 0 opens the outbound dialog, into which M001 is then scanned.
        click(item(rcv, 0));
        Dialog d = dialog();
        settle();
        scan("M001");
        assertEquals("A-01-01", text(d, R.id.tvSbCode));
        // The dialog must show 正确 before the submit button is pressed.
        await(() -> "正确".equals(text(d, R.id.tvSbCheck)));
        click(d.findViewById(R.id.tvButton1));
        await(() -> "操作成功".equals(toast()));
        settle();
        // Even on the printer model, no label is printed after a successful 出库, and the dialog
        // stays open.
        assertFalse(printed().contains("label start"));
        assertTrue(d.isShowing());
    }

    private void save(int... ids) {
        // Clicks the given buttons in order, then presses rlRight, which must save and close the
        // screen.
        PrintSettingActivity s = open(5);
        for (int id : ids) {
            click(s.findViewById(id));
        }
        click(s.findViewById(R.id.rlRight));
        assertTrue(s.isFinishing());
    }

    /** Each of the 20 groups has the chosen button checked, or else its first one. */
    private static void assertChecked(PrintSettingActivity s, int... chosen) {
        // Collects every RadioGroup in the window; the screen is expected to have exactly 20.
        List<RadioGroup> groups = groups(s.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(20, groups.size());
        for (RadioGroup g : groups) {
            // The expected id starts as the group's first child and is replaced by any chosen id
            // found inside the group. If two chosen ids fell in one group, the later one would
            // win.
            int expected = g.getChildAt(0).getId();
            for (int id : chosen) {
                if (g.findViewById(id) != null) {
                    expected = id;
                }
            }
            // The failure message names the expected button's resource entry, not its raw id.
            assertEquals(s.getResources().getResourceEntryName(expected), expected, g.getCheckedRadioButtonId());
        }
    }

    /**
     * Walks the view tree depth-first and does not descend into a RadioGroup, so its buttons are
     * never visited.
     */
    private static List<RadioGroup> groups(View v, List<RadioGroup> out) {
        if (v instanceof RadioGroup) {
            out.add((RadioGroup) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                groups(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
