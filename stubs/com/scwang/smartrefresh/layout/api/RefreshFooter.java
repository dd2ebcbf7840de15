// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): a footer view, shown while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Colour values: the first is the background, the second the foreground. */
    void setPrimaryColors(int... colors);
}
