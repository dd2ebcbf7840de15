// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): a FrameLayout that refreshes on a pull down at the list's top and loads more on a pull up at its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    //拉过这个距离松手才触发
    private final int threshold;
    private float downY;
    //1 下拉刷新, -1 上拉加载, 0 没有拖动
    private int dragDir;
    private View dragView;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        // Without a default creator no header or footer is added here, whereas the library falls
        // back to built-in ones.
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(context, this);
            addEdgeView(header.getView(), Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(context, this);
            addEdgeView(footer.getView(), Gravity.BOTTOM);
        }
        applyColors();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // The header hides at once here; the library animates it closed.
        refreshing = false;
        showEdge(header == null ? null : header.getView(), false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        showEdge(footer == null ? null : footer.getView(), false);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getContext().getColor(colorIds[i]);
        }
        applyColors();
    }

    private void applyColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private void showEdge(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            view.bringToFront();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /**
     * Follows one touch. A pull starts once the finger has moved past the touch slop: downwards when
     * the content is at its top, upwards when it is at its end. Letting go past the threshold starts
     * the refresh or load-more. Returns true while a pull is going on.
     */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0 && Math.abs(dy) > touchSlop && !refreshing && !loading) {
                    dragView = contentView();
                    if (dy > 0 && enableRefresh && !dragView.canScrollVertically(-1)) {
                        dragDir = 1;
                    } else if (dy < 0 && enableLoadMore && !dragView.canScrollVertically(1)) {
                        dragDir = -1;
                    }
                }
                if (dragDir != 0) {
                    // Only the content shifts here, by half the pull; in the library the header or
                    // footer slides into view with it as the finger moves.
                    dragView.setTranslationY(dragDir > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = dragDir != 0;
                if (dragging) {
                    dragView.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        // A fixed 60 dp pull triggers here; the library's trigger distance follows
                        // the header or footer height.
                        if (dragDir > 0 && dy > threshold) {
                            startRefresh();
                        } else if (dragDir < 0 && -dy > threshold) {
                            startLoadMore();
                        }
                    }
                }
                dragDir = 0;
                return dragging;
        }
        return dragDir != 0;
    }

    private void startRefresh() {
        refreshing = true;
        showEdge(header == null ? null : header.getView(), true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        showEdge(footer == null ? null : footer.getView(), true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    //可见的内容（列表或空数据视图），没有时用自己
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE
                    && (header == null || child != header.getView())
                    && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return this;
    }
}
