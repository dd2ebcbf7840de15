/*
 * Wires BomInfoActivity's views: the constructor looks up each required view by id in the source
 * view, casts it, assigns it to the activity field and attaches debounced click listeners on
 * rlBack and rlRight that forward to onClick. unbind reverses this by clearing every field and
 * removing both listeners, and it can run only once.
 */
package com.cz.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.warehouse.R;

public class BomInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private BomInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view7f08015e;

  /**
   * Kept so unbind can detach the click listener from the save view.
   */
  private View view7f08015f;

  /**
   * Searches the whole window through the decor view, so it must run after setContentView or the
   * required lookups fail.
   */
  public BomInfoActivity_ViewBinding(BomInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BomInfoActivity_ViewBinding(final BomInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view7f08015e = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines lookup and cast, throwing if the view found is not of the expected type.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etParCode = Utils.findRequiredViewAsType(source, R.id.etParCode, "field 'etParCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etHelpCode = Utils.findRequiredViewAsType(source, R.id.etHelpCode, "field 'etHelpCode'", EditText.class);
    target.etSku = Utils.findRequiredViewAsType(source, R.id.etSku, "field 'etSku'", EditText.class);
    target.etXh = Utils.findRequiredViewAsType(source, R.id.etXh, "field 'etXh'", EditText.class);
    target.etGys = Utils.findRequiredViewAsType(source, R.id.etGys, "field 'etGys'", EditText.class);
    target.etCk = Utils.findRequiredViewAsType(source, R.id.etCk, "field 'etCk'", EditText.class);
    target.etRecove = Utils.findRequiredViewAsType(source, R.id.etRecove, "field 'etRecove'", EditText.class);
    target.etSp1 = Utils.findRequiredViewAsType(source, R.id.etSp1, "field 'etSp1'", EditText.class);
    target.etSp2 = Utils.findRequiredViewAsType(source, R.id.etSp2, "field 'etSp2'", EditText.class);
    target.etSp3 = Utils.findRequiredViewAsType(source, R.id.etSp3, "field 'etSp3'", EditText.class);
    target.etMinV = Utils.findRequiredViewAsType(source, R.id.etMinV, "field 'etMinV'", EditText.class);
    target.etMaxV = Utils.findRequiredViewAsType(source, R.id.etMaxV, "field 'etMaxV'", EditText.class);
    target.etHsbl = Utils.findRequiredViewAsType(source, R.id.etHsbl, "field 'etHsbl'", EditText.class);
    target.etHssl = Utils.findRequiredViewAsType(source, R.id.etHssl, "field 'etHssl'", EditText.class);
  }

  @Override
  public void unbind() {
    BomInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.txtToolbarTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.etParCode = null;
    target.etCode = null;
    target.etName = null;
    target.etHelpCode = null;
    target.etSku = null;
    target.etXh = null;
    target.etGys = null;
    target.etCk = null;
    target.etRecove = null;
    target.etSp1 = null;
    target.etSp2 = null;
    target.etSp3 = null;
    target.etMinV = null;
    target.etMaxV = null;
    target.etHsbl = null;
    target.etHssl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
  }
}
