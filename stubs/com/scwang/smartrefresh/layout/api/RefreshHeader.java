// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): a header view, shown while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Colour values: the first is the background, the second the foreground. */
    void setPrimaryColors(int... colors);
}
