/*
 * Connects BomListActivity's annotated view fields to the views in its layout and routes clicks on
 * five of those views to the activity's onClick. The constructor looks up each view by id and
 * casts it to the field's type. For clickable views it also keeps the view in a field and attaches
 * a debouncing listener. unbind later nulls the activity fields and removes those listeners.
 */
package com.cz.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.warehouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BomListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as "already unbound".
   */
  private BomListActivity target;

  /**
   * These five fields hold the views that get click listeners (rlBack, rlRight, tvSearch, scanView
   * and ivClear, in that order), so unbind can detach them.
   */
  private View view7f0801c9;

  private View view7f080231;

  private View view7f0801ca;

  private View view7f0801cd;

  private View view7f080076;

  public BomListActivity_ViewBinding(BomListActivity target) {
    // Searches the whole window's decor view, so it only finds the views after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BomListActivity_ViewBinding(final BomListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not found, and the description text goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view7f0801c9 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept here.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    view7f080231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scanView, "field 'scanView' and method 'onClick'");
    target.scanView = Utils.castView(view, R.id.scanView, "field 'scanView'", CardView.class);
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BomListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.txtToolbarTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.tvTimes = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.rcv = null;
    target.llNodata = null;
    target.scanView = null;
    target.ivClear = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer hold the activity through the click
    // callbacks.
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f080231.setOnClickListener(null);
    view7f080231 = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
  }
}
