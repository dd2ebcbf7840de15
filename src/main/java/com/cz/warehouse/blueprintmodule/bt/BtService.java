/*
 * Holds one RFCOMM socket to a Bluetooth printer, with its state kept as NONE, CONNECTING or
 * CONNECTED. connect opens the socket on a background thread. It publishes the output stream and
 * CONNECTED under the object's lock, then asks PrintQueue to send the queued jobs. write sends
 * bytes only while a stream exists, and a failed write calls stop, which resets the state and
 * closes the socket.
 */
package com.cz.warehouse.blueprintmodule.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import com.cz.warehouse.blueprintmodule.print.PrintQueue;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙打印机的串口(RFCOMM)连接.
 */
public class BtService {

    private static final String TAG = "BtService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private final Context mContext;
    private BluetoothSocket mSocket;
    private OutputStream mOut;
    private int mState = STATE_NONE;

    public BtService(Context context) {
        mContext = context;
    }

    public synchronized int getState() {
        return mState;
    }

    public synchronized void connect(BluetoothDevice device) {
        // 正在连接时不重复发起
        if (mState == STATE_CONNECTING) {
            return;
        }
        // Set before the thread starts, so a call that arrives meanwhile returns at the check
        // above.
        mState = STATE_CONNECTING;
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // Published before the blocking connect(), so a stop() from another thread can
                // close this socket and end the attempt.
                synchronized (BtService.this) {
                    mSocket = socket;
                }
                socket.connect();
                synchronized (BtService.this) {
                    mOut = socket.getOutputStream();
                    mState = STATE_CONNECTED;
                }
                Log.w(TAG, "connected " + device.getAddress());
            } catch (IOException e) {
                Log.w(TAG, "connect failed " + e);
                synchronized (BtService.this) {
                    // State is reset only if stop() or a newer connect has not replaced mSocket
                    // meanwhile, so a newer connection's state is kept.
                    if (mSocket == socket) {
                        mSocket = null;
                        mOut = null;
                        mState = STATE_NONE;
                    }
                }
                close(socket);
                return;
            }
            //连接成功, 发出排队中的数据
            PrintQueue.getQueue(mContext).print();
        }).start();
    }

    public void write(byte[] bytes) {
        OutputStream out;
        // The stream is read under the lock but written outside it, so a slow printer does not
        // block getState or stop.
        synchronized (this) {
            out = mOut;
        }
        if (out == null) {
            return;
        }
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "write failed " + e);
            stop();
        }
    }

    public void stop() {
        BluetoothSocket socket;
        synchronized (this) {
            // All fields are cleared under the lock before the socket is closed, so other threads
            // see NONE at once.
            socket = mSocket;
            mSocket = null;
            mOut = null;
            mState = STATE_NONE;
        }
        close(socket);
    }

    private static void close(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
