// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): what listeners and creators get.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refreshing state, so a new pull can refresh again. */
    void finishRefresh();

    /** Ends the loading state, so a new pull can load more again. */
    void finishLoadMore();

    /** Colour resources: the first is the background, the second the foreground of header/footer. */
    void setPrimaryColorsId(int... colorIds);
}
