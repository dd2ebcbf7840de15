// Stand-in for the LitePal database library (org.litepal): the application base class; needs no context in onCreate.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
