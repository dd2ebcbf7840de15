/*
 * Connects PrintSettingActivity's annotated fields and its onClick method to the views of its
 * layout, and later disconnects them. The constructor looks up each view by id under a root view,
 * casts it, and stores it directly into the activity's package-visible fields. It also attaches
 * click listeners to the two toolbar areas, and these listeners forward to target.onClick. unbind
 * reverses this: it clears every view field, removes both listeners and drops the activity
 * reference, and it can run only once.
 */
package com.cz.warehouse.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.warehouse.R;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PrintSettingActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View rlBackView;
  private View rlRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. PrintSettingActivity meets this by calling ButterKnife.bind after setContentView.
   */
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound id under source. A missing id or a view of the wrong class raises an
   * error whose message uses the description string, naming the field and method. A layout that
   * lacks any of these ids therefore fails here rather than later.
   */
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    // rlBack is first found as a plain View because it serves both a field and a click binding;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses a second click that arrives immediately after the first,
    // so a quick double tap on back or save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so that onClick can tell back from save by its id.
        target.onClick(p0);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Same pattern as rlBack. rlRight is the save area, so its listener is what triggers writing
    // the settings to the cache.
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The radio buttons are bound only as fields, with no listeners; the activity reads their
    // checked states when save is clicked.
    target.btnKType1 = Utils.findRequiredViewAsType(source, R.id.btnKType1, "field 'btnKType1'", RadioButton.class);
    target.btnKType2 = Utils.findRequiredViewAsType(source, R.id.btnKType2, "field 'btnKType2'", RadioButton.class);
    target.btnKcodeShowY = Utils.findRequiredViewAsType(source, R.id.btnKcodeShowY, "field 'btnKcodeShowY'", RadioButton.class);
    target.btnKcodeShowN = Utils.findRequiredViewAsType(source, R.id.btnKcodeShowN, "field 'btnKcodeShowN'", RadioButton.class);
    target.btnKnameShowY = Utils.findRequiredViewAsType(source, R.id.btnKnameShowY, "field 'btnKnameShowY'", RadioButton.class);
    target.btnKnameShowN = Utils.findRequiredViewAsType(source, R.id.btnKnameShowN, "field 'btnKnameShowN'", RadioButton.class);
    target.btnBomModType1 = Utils.findRequiredViewAsType(source, R.id.btnBomModType1, "field 'btnBomModType1'", RadioButton.class);
    target.btnBomModType2 = Utils.findRequiredViewAsType(source, R.id.btnBomModType2, "field 'btnBomModType2'", RadioButton.class);
    target.btnBomModType3 = Utils.findRequiredViewAsType(source, R.id.btnBomModType3, "field 'btnBomModType3'", RadioButton.class);
    target.btnBomBarType1 = Utils.findRequiredViewAsType(source, R.id.btnBomBarType1, "field 'btnBomBarType1'", RadioButton.class);
    target.btnBomBarType2 = Utils.findRequiredViewAsType(source, R.id.btnBomBarType2, "field 'btnBomBarType2'", RadioButton.class);
    target.btnBomKeyShowY = Utils.findRequiredViewAsType(source, R.id.btnBomKeyShowY, "field 'btnBomKeyShowY'", RadioButton.class);
    target.btnBomKeyShowN = Utils.findRequiredViewAsType(source, R.id.btnBomKeyShowN, "field 'btnBomKeyShowN'", RadioButton.class);
    target.btnBomcodeShowY = Utils.findRequiredViewAsType(source, R.id.btnBomcodeShowY, "field 'btnBomcodeShowY'", RadioButton.class);
    target.btnBomcodeShowN = Utils.findRequiredViewAsType(source, R.id.btnBomcodeShowN, "field 'btnBomcodeShowN'", RadioButton.class);
    target.btnBomxhShowY = Utils.findRequiredViewAsType(source, R.id.btnBomxhShowY, "field 'btnBomxhShowY'", RadioButton.class);
    target.btnBomxhShowN = Utils.findRequiredViewAsType(source, R.id.btnBomxhShowN, "field 'btnBomxhShowN'", RadioButton.class);
    target.btnBomnameShowY = Utils.findRequiredViewAsType(source, R.id.btnBomnameShowY, "field 'btnBomnameShowY'", RadioButton.class);
    target.btnBomnameShowN = Utils.findRequiredViewAsType(source, R.id.btnBomnameShowN, "field 'btnBomnameShowN'", RadioButton.class);
    target.btnBomspShowY = Utils.findRequiredViewAsType(source, R.id.btnBomspShowY, "field 'btnBomspShowY'", RadioButton.class);
    target.btnBomspShowN = Utils.findRequiredViewAsType(source, R.id.btnBomspShowN, "field 'btnBomspShowN'", RadioButton.class);
    target.btnBomgysShowY = Utils.findRequiredViewAsType(source, R.id.btnBomgysShowY, "field 'btnBomgysShowY'", RadioButton.class);
    target.btnBomgysShowN = Utils.findRequiredViewAsType(source, R.id.btnBomgysShowN, "field 'btnBomgysShowN'", RadioButton.class);
    target.btnBomskuShowY = Utils.findRequiredViewAsType(source, R.id.btnBomskuShowY, "field 'btnBomskuShowY'", RadioButton.class);
    target.btnBomskuShowN = Utils.findRequiredViewAsType(source, R.id.btnBomskuShowN, "field 'btnBomskuShowN'", RadioButton.class);
    target.btnBomhelpShowY = Utils.findRequiredViewAsType(source, R.id.btnBomhelpShowY, "field 'btnBomhelpShowY'", RadioButton.class);
    target.btnBomhelpShowN = Utils.findRequiredViewAsType(source, R.id.btnBomhelpShowN, "field 'btnBomhelpShowN'", RadioButton.class);
    target.btnBomckShowY = Utils.findRequiredViewAsType(source, R.id.btnBomckShowY, "field 'btnBomckShowY'", RadioButton.class);
    target.btnBomckShowN = Utils.findRequiredViewAsType(source, R.id.btnBomckShowN, "field 'btnBomckShowN'", RadioButton.class);
    target.btnBomOutType1 = Utils.findRequiredViewAsType(source, R.id.btnBomOutType1, "field 'btnBomOutType1'", RadioButton.class);
    target.btnBomOutType2 = Utils.findRequiredViewAsType(source, R.id.btnBomOutType2, "field 'btnBomOutType2'", RadioButton.class);
    target.btnBomsp2ShowY = Utils.findRequiredViewAsType(source, R.id.btnBomsp2ShowY, "field 'btnBomsp2ShowY'", RadioButton.class);
    target.btnBomsp2ShowN = Utils.findRequiredViewAsType(source, R.id.btnBomsp2ShowN, "field 'btnBomsp2ShowN'", RadioButton.class);
    target.btnBomsp3ShowY = Utils.findRequiredViewAsType(source, R.id.btnBomsp3ShowY, "field 'btnBomsp3ShowY'", RadioButton.class);
    target.btnBomsp3ShowN = Utils.findRequiredViewAsType(source, R.id.btnBomsp3ShowN, "field 'btnBomsp3ShowN'", RadioButton.class);
    target.btnBomInType1 = Utils.findRequiredViewAsType(source, R.id.btnBomInType1, "field 'btnBomInType1'", RadioButton.class);
    target.btnBomInType2 = Utils.findRequiredViewAsType(source, R.id.btnBomInType2, "field 'btnBomInType2'", RadioButton.class);
    target.btnBomPanType1 = Utils.findRequiredViewAsType(source, R.id.btnBomPanType1, "field 'btnBomPanType1'", RadioButton.class);
    target.btnBomPanType2 = Utils.findRequiredViewAsType(source, R.id.btnBomPanType2, "field 'btnBomPanType2'", RadioButton.class);
    target.btnScanK1 = Utils.findRequiredViewAsType(source, R.id.btnScanK1, "field 'btnScanK1'", RadioButton.class);
    target.btnScanK2 = Utils.findRequiredViewAsType(source, R.id.btnScanK2, "field 'btnScanK2'", RadioButton.class);
  }

  /**
   * Detaches the views from the activity so that the activity stops referencing them.
   */
  @Override
  public void unbind() {
    PrintSettingActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops holding the activity; the local copy
    // is still used below.
    this.target = null;

    // Only view fields are nulled here; the activity's context, bean and aCache fields are left as
    // they are.
    target.rlBack = null;
    target.txtToolbarTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.btnKType1 = null;
    target.btnKType2 = null;
    target.btnKcodeShowY = null;
    target.btnKcodeShowN = null;
    target.btnKnameShowY = null;
    target.btnKnameShowN = null;
    target.btnBomModType1 = null;
    target.btnBomModType2 = null;
    target.btnBomModType3 = null;
    target.btnBomBarType1 = null;
    target.btnBomBarType2 = null;
    target.btnBomKeyShowY = null;
    target.btnBomKeyShowN = null;
    target.btnBomcodeShowY = null;
    target.btnBomcodeShowN = null;
    target.btnBomxhShowY = null;
    target.btnBomxhShowN = null;
    target.btnBomnameShowY = null;
    target.btnBomnameShowN = null;
    target.btnBomspShowY = null;
    target.btnBomspShowN = null;
    target.btnBomgysShowY = null;
    target.btnBomgysShowN = null;
    target.btnBomskuShowY = null;
    target.btnBomskuShowN = null;
    target.btnBomhelpShowY = null;
    target.btnBomhelpShowN = null;
    target.btnBomckShowY = null;
    target.btnBomckShowN = null;
    target.btnBomOutType1 = null;
    target.btnBomOutType2 = null;
    target.btnBomsp2ShowY = null;
    target.btnBomsp2ShowN = null;
    target.btnBomsp3ShowY = null;
    target.btnBomsp3ShowN = null;
    target.btnBomInType1 = null;
    target.btnBomInType2 = null;
    target.btnBomPanType1 = null;
    target.btnBomPanType2 = null;
    target.btnScanK1 = null;
    target.btnScanK2 = null;

    // Listeners are removed through the saved references because target.rlBack and target.rlRight
    // were already set to null above. After this, a click on either view no longer reaches
    // onClick.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
