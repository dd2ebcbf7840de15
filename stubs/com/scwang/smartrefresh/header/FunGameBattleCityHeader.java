// Stand-in for the SmartRefreshLayout 1.x header library (com.scwang.smartrefresh.header): a plain text header, no game.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Static text only here; the library's header of this name draws a playable game.
 */
public class FunGameBattleCityHeader extends TextView implements RefreshHeader {

    public FunGameBattleCityHeader(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setText("刷新中...");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
