// Stand-in for the PDA's scan engine SDK (com.rsk.scandemon6603): no engine here, it logs under the
// tag "Scanner". Scans arrive as the "com.scanner.result" broadcast with the code in extra "data".
package com.rsk.scandemon6603;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Scanner {

    private static final String TAG = "Scanner";
    private static Scanner instance;

    public interface ScannerConnection {
        void onConnected();
    }

    public static synchronized Scanner getInstance() {
        if (instance == null) {
            instance = new Scanner();
        }
        return instance;
    }

    public void connect(Context context, ScannerConnection connection) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "connected");
            connection.onConnected();
        });
    }

    public void setScanMode(int mode) {
        Log.i(TAG, "scan mode " + mode);
    }
}
