/*
 * Robolectric tests for the home screen. On startup the app sets the scanner mode, initialises the
 * printer and registers for scanner result broadcasts. It then logs in with the device number,
 * caches the user and opens a screen when a menu tile is tapped. An unregistered device number is
 * refused: the token stays empty and only the last tile works. Tapping the shown device number
 * copies it to the clipboard.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.activity.MainActivity;
import com.cz.warehouse.activity.PrintSettingActivity;
import com.cz.warehouse.bean.UserEntity;
import com.cz.warehouse.util.ACache;

import org.junit.Test;

/** Jobs 1 and 2: start, login by device number, and copying the device number. */
public class HomeTest extends AppTestBase {

    @Test
    public void startsAndLogsInWithTheDeviceNumber() {
        // Lets pending startup work finish before the scanner log, printer calls and receiver
        // registration are checked.
        idle();
        assertTrue(logged("Scanner").contains("scan mode 0"));
        assertTrue(printed().contains("init"));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("com.scanner.result")));

        MainActivity main = home();
        RecyclerView rcv = main.findViewById(R.id.rcv);
        // texts joins every tile's text with a trailing bar, so six tiles give six separators. The
        // order fixes which index opens which screen in the other tests.
        assertEquals("库位|物料|盘点|入库|出库|设置|", texts(rcv));
        assertEquals(DEVSN, ((TextView) main.findViewById(R.id.tvCode)).getText().toString());
        // A successful login leaves the user in the cache under Constant.USERINFO, carrying the
        // same token the app holds.
        UserEntity cached = (UserEntity) ACache.get(main).getAsObject(Constant.USERINFO);
        assertEquals("admin", cached.userName);
        assertEquals(app.token, cached.token);

        // Index 1 is the 物料 tile, so this checks that a logged-in tap starts the material list.
        click(item(rcv, 1));
        assertEquals("com.cz.warehouse.activity.BomListActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnregisteredDeviceIsRefusedAndOnlySettingsOpen() {
        // The device id in slot 2 is replaced before the activity is built, so the login at
        // startup runs with this unregistered number.
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setDeviceId(2, "PDA9999");
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        await(() -> toast() != null);
        assertTrue(toast().contains("PDA9999"));
        // A refused login leaves the token empty and caches no user.
        assertEquals("", app.token);
        assertNull(ACache.get(main).getAsObject(Constant.USERINFO));

        RecyclerView rcv = main.findViewById(R.id.rcv);
        // Indexes 0 to 4, 库位 through 出库, start nothing without a login.
        for (int i = 0; i < 5; i++) {
            click(item(rcv, i));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Index 5, 设置, still opens print settings, so a refused device can change its printer
        // setup.
        click(item(rcv, 5));
        assertEquals(PrintSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheDeviceNumberCopiesIt() {
        MainActivity main = home();
        // The tap copies the full device number text and confirms with a toast.
        click(main.findViewById(R.id.tvCode));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals(DEVSN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制", toast());
    }
}
