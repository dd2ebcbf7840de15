/*
 * Binds the views of a StorageListActivity layout to the activity's fields, sends clicks on five
 * of them to the activity's single onClick method, and undoes all of it in unbind. The constructor
 * looks up each view by id under a source view and stores it in the target's field. For each
 * clickable view it also keeps a reference in a private field, so that unbind can detach the
 * listener later. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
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

public class StorageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and a null value here marks the
   * binding as already cleared.
   */
  private StorageListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The four fields below
   * do the same for the other clickable views.
   */
  private View view7f090152;

  private View view7f0900f3;

  private View view7f090143;

  private View view7f09008b;

  private View view7f090098;

  @UiThread
  public StorageListActivity_ViewBinding(StorageListActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageListActivity_ViewBinding(final StorageListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an exception whose message names the field and
    // method. The field is never left null.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view7f090152 = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the
    // remaining ones on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same onClick, so the activity has to tell the source
        // apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    view7f0900f3 = view;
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
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
    target.rcvBlue = Utils.findRequiredViewAsType(source, R.id.rcvBlue, "field 'rcvBlue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scanView, "field 'scanView' and method 'onClick'");
    target.scanView = Utils.castView(view, R.id.scanView, "field 'scanView'", CardView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivClear has no field in the activity. It is looked up only to attach the click handler,
    // which is why unbind does not clear a field for it.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClick'");
    view7f090098 = view;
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
    StorageListActivity target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above.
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
    target.rcvBlue = null;
    target.scanView = null;
    target.refreshLayout = null;

    // Removing each listener releases the activity, which the anonymous listeners hold through the
    // captured target.
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
