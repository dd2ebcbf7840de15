/*
 * Static Bluetooth helpers: whether the default adapter exists and is on, and which bonded devices
 * report the imaging major class. Both treat a device without an adapter as having no Bluetooth.
 */
package com.cz.warehouse.blueprintmodule.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class BtUtil {

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // 已配对的打印机(主类型为 IMAGING 的设备)
    public static List<BluetoothDevice> getPairedPrinterDevices() {
        List<BluetoothDevice> printers = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return printers;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            BluetoothClass btClass = device.getBluetoothClass();
            // Devices whose class is unknown (null) are skipped rather than listed.
            if (btClass != null && btClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                printers.add(device);
            }
        }
        return printers;
    }
}
