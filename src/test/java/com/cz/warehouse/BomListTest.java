/*
 * Checks the material list screen against the in-process backend: its first rows, keyword search,
 * clearing and hardware scans, row colours from stock against each material's minV and maxV, and
 * deletion behind a confirmation. Every test opens home entry 1 and first waits for the three base
 * materials, read back through codes(), which lays out each row and strips the label from its code
 * text. askDelete() taps a row's delete button and returns the confirmation so each test can pick
 * the button to press, and the server is then queried directly for what it holds.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.activity.BomListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 4: materials — list with search, scan and clear, stock colouring, and delete. */
public class BomListTest extends AppTestBase {

    @Test
    public void listsMaterialsWithSearchScanAndClear() {
        BomListActivity act = open(1);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        // Rows come in the order the materials have in the base data.
        await(() -> codes(rcv).equals("M001,M002,E100,"));
        assertTrue(texts(item(rcv, 0)).startsWith("编码:M001|全名:螺丝|"));
        EditText keyword = act.findViewById(R.id.etKeyword);

        // The keyword matches a name here, not a code, and narrows the list to M002 alone.
        keyword.setText("螺母");
        click(act.findViewById(R.id.tvSearch));
        await(() -> codes(rcv).equals("M002,"));

        click(act.findViewById(R.id.ivClear));
        assertEquals("", keyword.getText().toString());
        await(() -> codes(rcv).equals("M001,M002,E100,"));

        // A scan fills the keyword box at once; idleFor then moves the main looper clock on by 600
        // ms so work the screen posted with a delay also runs, which idle() alone would not reach.
        scan("E100");
        assertEquals("E100", keyword.getText().toString());
        idleFor(600);
        await(() -> codes(rcv).equals("E100,"));
    }

    @Test
    public void rowsAreColouredByStockAgainstMinAndMax() {
        BomListActivity act = open(1);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> codes(rcv).equals("M001,M002,E100,"));
        assertEquals(app.getColor(R.color.color_item), background(rcv, 0)); // 150 in [50,1000]
        assertEquals(app.getColor(R.color.CE0C0E), background(rcv, 1)); // 80 < 100
        assertEquals(app.getColor(R.color.CEA07C), background(rcv, 2)); // 20 > 10
    }

    @Test
    public void deleteAsksFirstThenTheRowGoesAndTheServerNoLongerHasIt() throws Exception {
        BomListActivity act = open(1);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> codes(rcv).equals("M001,M002,E100,"));

        AlertDialog d = askDelete(rcv, 1);
        // Cancelling closes the dialog without touching the list or the server, which still
        // answers success for id 2.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(d.isShowing());
        assertEquals("M001,M002,E100,", codes(rcv));
        assertTrue(ask("bom/getBomInfo?id=2&code=&name=").get("success").getAsBoolean());

        askDelete(rcv, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> codes(rcv).equals("M001,E100,"));
        assertFalse(ask("bom/getBomInfo?id=2&code=&name=").get("success").getAsBoolean());

        // the row that moved up deletes itself, not a stale position
        askDelete(rcv, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> codes(rcv).equals("M001,"));
        assertFalse(ask("bom/getBomInfo?id=3&code=&name=").get("success").getAsBoolean());
        assertTrue(ask("bom/getBomInfo?id=1&code=&name=").get("success").getAsBoolean());
    }

    @Test
    public void aRefusedDeleteShowsTheServersMessageAndKeepsTheRow() throws Exception {
        BomListActivity act = open(1);
        RecyclerView rcv = act.findViewById(R.id.rcv);
        await(() -> codes(rcv).equals("M001,M002,E100,"));
        // Deleting id 3 on the server directly, behind the screen, makes the app's own delete of
        // that row fail.
        assertTrue(ask("bom/deleteBom?id=3").get("success").getAsBoolean());

        // The toast count is taken before the tap so the wait below ends on a new toast, not on
        // one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        askDelete(rcv, 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("物料不存在: 3", toast());
        // After the failed delete the list is left exactly as it was.
        assertEquals("M001,M002,E100,", codes(rcv));
    }

    /** Taps a row's delete button and returns the confirmation it shows. */
    private AlertDialog askDelete(RecyclerView rcv, int position) {
        click(item(rcv, position).findViewById(R.id.ivDel));
        AlertDialog d = (AlertDialog) dialog();
        assertTrue(d.isShowing());
        assertEquals("确定要删除该物料?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    /** The codes of the rows shown, as "M001,M002,". */
    private String codes(RecyclerView rcv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            // substring(3) drops the three-character label before the code, turning 编码:M001 into
            // M001; item() is called for each position so every row is laid out before it is read.
            sb.append(((TextView) item(rcv, i).findViewById(R.id.tvCode)).getText().toString().substring(3)).append(',');
        }
        return sb.toString();
    }

    private int background(RecyclerView rcv, int position) {
        // Reads the colour of the row's ll container; the cast holds only while the row background
        // is a plain ColorDrawable.
        return ((ColorDrawable) item(rcv, position).findViewById(R.id.ll).getBackground()).getColor();
    }
}
