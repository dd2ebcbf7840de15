/*
 * Buffers raw byte chunks for a Bluetooth printer and sends them over a BtService that is created
 * when first needed. add and write put bytes on the list. When not yet connected, print starts a
 * connection to the first paired printer and leaves the list intact; once connected, it drains the
 * list in order. tryConnect only starts a connection, and disconnect stops the service so that the
 * next call builds a new one.
 */
package com.cz.warehouse.blueprintmodule.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.cz.warehouse.blueprintmodule.bt.BtService;
import com.cz.warehouse.blueprintmodule.bt.BtUtil;

import java.util.ArrayList;

public class PrintQueue {

    /**
     * Pending chunks in send order, created on the first add; index 0 is always the next chunk
     * written.
     */
    private ArrayList<byte[]> mQueue;

    private static PrintQueue mInstance;

    private BluetoothAdapter mAdapter;
    private BtService mBtService;
    /**
     * Static, and set only by the first getQueue call that finds it null, so later contexts are
     * ignored; every BtService is built from it.
     */
    private static Context mContext;

    private PrintQueue() {
    }

    /**
     * Returns the one shared instance, creating it on first use, and keeps the first context it is
     * given.
     */
    public static PrintQueue getQueue(Context context) {
        if (mInstance == null)
            mInstance = new PrintQueue();

        if (mContext == null){
            mContext=context;
        }

        return mInstance;
    }

    /**
     * Appends one chunk and then tries to send everything queued; a null chunk is skipped but
     * still triggers a print attempt.
     */
    public synchronized  void add(byte[] bytes) {
        if (mQueue == null) {
            mQueue = new ArrayList<>();
        }

        if (bytes!=null) {
            mQueue.add(bytes);
        }

        print();
    }



    /**
     * Works like the single-chunk add but appends a whole list in its own order; a null list only
     * triggers print.
     */
    public synchronized  void add(ArrayList<byte[]> bytes) {
        Log.w("lxl","bytes    "+(bytes == null ? 0 : bytes.size()));
        if (mQueue == null) {
            mQueue = new ArrayList<>();
        }
        if (bytes!=null) {
            mQueue.addAll(bytes);
        }
        print();
    }

    public synchronized  void print() {
        try {
            if (mQueue != null && mQueue.size() > 0) {
                if (mAdapter == null)
                    mAdapter = BluetoothAdapter.getDefaultAdapter();

                if (mBtService == null)
                    mBtService = new BtService(mContext);


                // Not connected yet: start connecting to the first paired printer, the queue stays for later
                if (mBtService.getState() != BtService.STATE_CONNECTED) {
                    if (!BtUtil.getPairedPrinterDevices().isEmpty()) {
                        BluetoothDevice mPrinterDevice = BtUtil.getPairedPrinterDevices().get(0);
                        mBtService.connect(mPrinterDevice);
                        Log.w("lxl","xxxxxxxxxxxxx");
                        return;
                    }
                }

                // A chunk is removed only after write returns, so if write throws, the catch below
                // leaves that chunk at the head of the queue for the next print call.
                while (mQueue.size() > 0) {

                    mBtService.write(mQueue.get(0));
                    mQueue.remove(0);

                }

            } else {
                Log.w("lxl","xxx");
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.w("lxl",e.toString());
        }

    }

    /**
     * Stops the service and drops both references so the next print, tryConnect or write creates
     * them anew; the queued chunks are kept.
     */
    public void disconnect(){
        try {
            if (mBtService != null) {
                mBtService.stop();
                mBtService = null;
            }

            if (mAdapter != null) {
                mAdapter = null;
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts a connection without sending anything and returns early when the device has no
     * Bluetooth adapter; Errors are swallowed as well as Exceptions.
     */
    public void tryConnect(){
        try {
            if (mAdapter == null)
                mAdapter = BluetoothAdapter.getDefaultAdapter();
            if(mAdapter==null)return;

            if (mBtService == null)
                mBtService = new BtService(mContext);


            if (mBtService.getState() != BtService.STATE_CONNECTED) {
                if (!BtUtil.getPairedPrinterDevices().isEmpty()) {
                    BluetoothDevice mPrinterDevice = BtUtil.getPairedPrinterDevices().get(0);
                    mBtService.connect(mPrinterDevice);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }catch (Error e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one chunk directly when connected; null or empty input is ignored.
     */
    public void write(byte[] bytes){
        try {
            if(bytes==null || bytes.length<=0)return;
            if (mAdapter == null)
                mAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBtService == null)
                mBtService = new BtService(mContext);


            // Not connected yet: the bytes are queued, and print() connects and sends them
            if (mBtService.getState() != BtService.STATE_CONNECTED) {
                if (!BtUtil.getPairedPrinterDevices().isEmpty()) {
                    add(bytes);
                    return;
                }
            }

            mBtService.write(bytes);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
