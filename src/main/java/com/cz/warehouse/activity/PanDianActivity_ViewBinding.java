/*
 * Connects PanDianActivity to its layout. Each bound field is looked up by id under a root view,
 * checked against its declared type and assigned. The four clickable views forward clicks to
 * target.onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.cz.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.warehouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PanDianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as a sign that the bindings are already
   * cleared.
   */
  private PanDianActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View rlBackClickView;

  private View tvSearchClickView;

  private View scanViewClickView;

  private View ivClearClickView;

  @UiThread
  public PanDianActivity_ViewBinding(PanDianActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanDianActivity_ViewBinding(final PanDianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks the view up and casts it in one step, failing if the type does
    // not match.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanView, "field 'scanView' and method 'onClick'");
    target.scanView = Utils.castView(view, R.id.scanView, "field 'scanView'", CardView.class);
    scanViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClear has no field, so only its click is bound and its view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClick'");
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PanDianActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.txtToolbarTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.rcv = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.tvTimes = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.scanView = null;

    // The listeners are removed so the views no longer hold references back to the activity
    // through them.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    scanViewClickView.setOnClickListener(null);
    scanViewClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
  }
}
