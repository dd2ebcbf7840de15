/*
 * Covers the camera scan button and the Bluetooth printer setup in the shared base activity, plus
 * the print queue that sends bytes to a paired printer. Permission prompts are answered by calling
 * the screen's ResultHelperFragment directly, and the camera is found among the intents the
 * activity started for result. Bluetooth state comes from Robolectric's shadow adapter, switched
 * on or off, with a bonded set of devices whose major class makes them a headset or a printer. The
 * print queue test reads what the app wrote from the output sink of the printer's shadow socket.
 */
package com.cz.warehouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.activity.BaseActivity;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.blueprintmodule.print.PrintQueue;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Jobs 12 and 13: the camera scan button and the Bluetooth printer. */
public class DeviceTest extends AppTestBase {

    /**
     * The Bluetooth permissions, granted only after the refused case has been checked.
     */
    private static final String[] BT = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

    @Test
    public void theScanButtonOpensTheCameraAndItsCodeSearchesTheMaterials() {
        BaseActivity bomList = open(1);
        click(bomList.findViewById(R.id.scanView));
        answerPermissions(bomList, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult sent = camera(bomList);
        // The permission request is also a start for result, so camera() skips past it to the
        // capture screen.
        assertEquals(BaseActivity.REQUEST_CODE_SCAN, sent.requestCode);

        // The capture screen's answer carries the code under codedContent, and it lands in the
        // keyword box like a hardware scan.
        shadowOf(bomList).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "M002"));
        idle();
        assertEquals("M002", ((EditText) bomList.findViewById(R.id.etKeyword)).getText().toString());
        // Moving the looper clock on by 600 ms lets the delayed search run before the wait for its
        // result.
        idleFor(600);
        RecyclerView rcv = bomList.findViewById(R.id.rcv);
        await(() -> rcv.getAdapter().getItemCount() == 1);
        // Settling and counting again makes sure no later answer replaces the single-row result.
        settle();
        assertEquals(1, rcv.getAdapter().getItemCount());
        assertTrue(texts(item(rcv, 0)).contains("编码:M002"));
    }

    @Test
    public void aRefusedCameraPermissionShowsAHintAndOpensNoCamera() {
        BaseActivity bomList = open(1);
        click(bomList.findViewById(R.id.scanView));
        answerPermissions(bomList, PackageManager.PERMISSION_DENIED);
        assertEquals(" 权限受限部分功能无法使用", toast());
        assertNull(camera(bomList));
    }

    @Test
    public void requestBlueToothAnswersOffUnpairedPairedAndRefused() {
        BaseActivity screen = open(5);
        List<Integer> codes = new ArrayList<>();
        AlertCallback callback = new AlertCallback() {
            @Override
            public void doConfirm(int code) {
                codes.add(code);
            }
        };
        // Without the Bluetooth permissions the callback gets 4 at once, along with the hint that
        // printing will not work.
        screen.requestBlueTooth(callback);
        answerPermissions(screen, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList(4), codes);
        assertEquals("蓝牙权限未获取，将无法打印", toast());

        shadowOf(app).grantPermissions(BT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        screen.requestBlueTooth(callback);
        // With permissions but the adapter off, the screen asks the system to switch Bluetooth on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        shadowOf(adapter).setEnabled(true);
        BluetoothDevice headset = device("00:11:22:33:44:01", BluetoothClass.Device.Major.AUDIO_VIDEO);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(headset)));
        screen.requestBlueTooth(callback);
        // With only an audio device bonded, the user is sent to the Bluetooth settings to pair a
        // printer.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(headset, printer())));
        screen.requestBlueTooth(callback);
        // The three later calls together add 1, 2 and 3 in that order, after the 4 from the
        // refused call.
        assertEquals(Arrays.asList(4, 1, 2, 3), codes);
    }

    @Test
    public void bytesWrittenOrQueuedBeforeTheConnectionGoToThePairedPrinter() throws Exception {
        shadowOf(app).grantPermissions(BT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = printer();
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(printer)));
        // the device hands out one socket, the one the app connects through
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        PrintQueue queue = PrintQueue.getQueue(app);
        queue.disconnect(); // a connection left by an earlier test
        try {
            byte[] label = "入库 M001\n".getBytes("GBK");
            // One copy is written before any connection exists and one is queued; both must reach
            // the sink, so the wait is for twice the label's length.
            queue.write(label);
            queue.add(label);
            await(() -> available(sink) >= 2 * label.length);
            DataInputStream in = new DataInputStream(sink);
            for (int i = 0; i < 2; i++) {
                byte[] got = new byte[label.length];
                in.readFully(got);
                assertArrayEquals(label, got);
            }
        } finally {
            // Disconnecting in finally keeps a live connection from reaching later tests even when
            // an assertion fails.
            queue.disconnect();
        }
    }

    /**
     * Wraps the checked exception so the call can sit inside the await lambda, which cannot throw
     * one.
     */
    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static BluetoothDevice printer() {
        // The imaging major class is what sets this device apart from the audio headset in the
        // pairing check.
        return device("00:11:22:33:44:02", BluetoothClass.Device.Major.IMAGING);
    }

    private static BluetoothDevice device(String address, int major) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setBluetoothClass(new BluetoothClass(major | 0x80));
        return d;
    }

    /** The camera screen the activity started for result, if any (the permission request is one too). */
    private static ShadowActivity.IntentForResult camera(Activity act) {
        ShadowActivity.IntentForResult sent;
        // Each call removes one started intent from the queue, so other starts are consumed on the
        // way; null means nothing was started for the capture screen.
        while ((sent = shadowOf(act).getNextStartedActivityForResult()) != null) {
            if (sent.intent.getComponent() != null
                    && sent.intent.getComponent().getClassName().equals("com.yzq.zxinglibrary.android.CaptureActivity")) {
                return sent;
            }
        }
        return null;
    }

    /** Answers the permission request the screen is waiting on, as the user would. */
    private void answerPermissions(BaseActivity act, int result) {
        // The screen's permission request goes through this fragment, so calling its result method
        // directly plays the user's answer, giving the same result for both entries.
        Fragment f = act.getSupportFragmentManager().findFragmentByTag("ResultHelperFragment");
        f.onRequestPermissionsResult(0x4C, new String[] {"a", "b"}, new int[] {result, result});
        idle();
    }
}
