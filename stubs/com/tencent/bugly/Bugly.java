// Stand-in for the crash-report service SDK: that service reports to a remote server, so here reporting is off and nothing is sent.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting is off, nothing is sent (appId " + appId + ", debug " + isDebug + ")");
    }
}
