// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): called when a pull-up load-more starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
