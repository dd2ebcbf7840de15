/*
 * Checks four pieces of app behaviour: the action popup passes the tapped item to the caller and
 * closes, picker entries show the update time and then the file name, a numeric spreadsheet cell
 * reads as a long, and failed network calls reach the screen as toasts. The picker test sets the
 * default time zone to GMT+08:00 and restores it in finally, so later tests keep their own zone.
 * The network test must keep its order: the wrong-path case first, then the stopped server,
 * because a stopped HttpServer cannot be started again.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.cz.warehouse.activity.BaseActivity;
import com.cz.warehouse.activity.MainActivity;
import com.cz.warehouse.bean.InSbEntity;
import com.cz.warehouse.bean.OutSbEntity;
import com.cz.warehouse.view.ActionTypePopView;

import java.util.TimeZone;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

/** Jobs 14 and 15 (action popup, picker text, spreadsheet cells) and the network error rules they rest on. */
public class ViewsTest extends AppTestBase {

    @Test
    public void theActionPopupPassesEachTapToTheCallerAndCloses() {
        MainActivity main = home();
        for (int id : new int[] {R.id.tv1, R.id.tv2, R.id.tv3}) {
            // A one-element array lets the lambda record the tapped view, because a lambda can
            // only capture effectively final locals.
            View[] tapped = new View[1];
            ActionTypePopView pop = new ActionTypePopView(main, v -> tapped[0] = v);
            pop.showAtLocation(main.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            idle();
            assertTrue(pop.isShowing());
            View item = pop.getContentView().findViewById(id);
            click(item);
            assertSame(item, tapped[0]);
            assertFalse(pop.isShowing());
        }
    }

    @Test
    public void pickerEntriesShowTheUpdateTimeThenTheFileName() {
        TimeZone zone = TimeZone.getDefault();
        // At UTC+8, 1714523400 s (00:30 UTC) shows as 08:30, and 1714523460, sixty seconds later,
        // shows as 08:31; seconds are not part of the text.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            // 1714523400 s = 2024-05-01 00:30 UTC
            InSbEntity in = new InSbEntity("1", "f1", "入库规则.xls", "M001", "1", "2", "3", "4", "", "", "",
                    "", "1714523400");
            OutSbEntity out = new OutSbEntity("1", "f2", "出库规则.xls", "M001", "盒", 5, 0, "", "", "", "", "", "",
                    "", "1714523460");
            assertEquals("2024-05-01 08:30入库规则.xls", in.getPickerViewText());
            assertEquals("2024-05-01 08:31出库规则.xls", out.getPickerViewText());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aNumericSpreadsheetCellReadsAsAWholeNumber() {
        HSSFWorkbook book = new HSSFWorkbook();
        Row row = book.createSheet().createRow(0);
        row.createCell(0).setCellValue(12);
        FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
        // An anonymous BaseActivity subclass reaches getCellAsLong through its own cell method;
        // the activity is only constructed here, never launched.
        var sheet = new BaseActivity() {
            long cell(int c) {
                return getCellAsLong(row, c, evaluator);
            }
        };
        assertEquals(12, sheet.cell(0));
    }

    @Test
    public void failedCallsReachTheScreenAsReadableMessages() {
        // the JDK server answers 404 for a path outside the app's context
        System.setProperty("wms.host", server.baseUrl().replace("/api_wms/", "/wrong/"));
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        await(() -> toast() != null);
        assertTrue(toast(), toast().startsWith("请求失败: 404"));
        assertEquals("", app.token);

        System.setProperty("wms.host", server.baseUrl());
        // The address is correct again but the server is gone, so the call fails to connect rather
        // than getting a status code; that must give the 网络错误 message instead of 请求失败.
        server.stop();
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        await(() -> toast().startsWith("网络错误"));
        assertEquals("", app.token);
    }
}
