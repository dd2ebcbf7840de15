package com.cz.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cz.warehouse.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, not a test: Robolectric creates App from the manifest and
 * launches MainActivity as the launcher does, against the server that -Dwms.host names, with the
 * device number -Ddevsn. It prints what the home screen shows. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        // the device's part: the user grants the permissions, the PDA has its device number
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(2, System.getProperty("devsn", "PDA0001"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (app.token.isEmpty() && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("server:   " + com.cz.warehouse.net.RetrofitUtil.getHOST());
        System.out.println("entries:  " + AppTestBase.texts(main.findViewById(R.id.rcv)));
        System.out.println("device:   " + ((TextView) main.findViewById(R.id.tvCode)).getText());
        System.out.println("login:    " + (app.token.isEmpty() ? "refused: " + ShadowToast.getTextOfLatestToast() : "ok, token " + app.token));
    }
}
