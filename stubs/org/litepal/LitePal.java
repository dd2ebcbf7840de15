// Stand-in for the LitePal database library (org.litepal): nothing saves records yet, so it only keeps the context.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
