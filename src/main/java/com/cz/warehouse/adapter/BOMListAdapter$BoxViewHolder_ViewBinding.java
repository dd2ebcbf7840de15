/*
 * Fills the fourteen view fields of a BOMListAdapter.BoxViewHolder from its row view and clears
 * them again in unbind. Each lookup throws if its id is missing or the view has a different type,
 * so the row layout must contain all fourteen ids with matching view classes. This binding
 * attaches no click listeners; the adapter sets those itself each time it binds a row.
 */
package com.cz.warehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cz.warehouse.R;

public class BOMListAdapter$BoxViewHolder_ViewBinding implements Unbinder {
  private BOMListAdapter.BoxViewHolder target;

  @UiThread
  public BOMListAdapter$BoxViewHolder_ViewBinding(BOMListAdapter.BoxViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. If either fails, the error
    // message names the field.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJianMing = Utils.findRequiredViewAsType(source, R.id.tvJianMing, "field 'tvJianMing'", TextView.class);
    target.tvHelpCode = Utils.findRequiredViewAsType(source, R.id.tvHelpCode, "field 'tvHelpCode'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tvXh, "field 'tvXh'", TextView.class);
    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tvGys, "field 'tvGys'", TextView.class);
    target.tvRecove = Utils.findRequiredViewAsType(source, R.id.tvRecove, "field 'tvRecove'", TextView.class);
    target.tvSp2 = Utils.findRequiredViewAsType(source, R.id.tvSp2, "field 'tvSp2'", TextView.class);
    target.tvSp3 = Utils.findRequiredViewAsType(source, R.id.tvSp3, "field 'tvSp3'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.ivMod = Utils.findRequiredViewAsType(source, R.id.ivMod, "field 'ivMod'", ImageView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BOMListAdapter.BoxViewHolder target = this.target;
    // unbind works once only: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared. The views themselves, and any listeners the adapter
    // placed on them, are left as they are.
    target.tvCode = null;
    target.tvName = null;
    target.tvJianMing = null;
    target.tvHelpCode = null;
    target.tvSku = null;
    target.tvXh = null;
    target.tvGys = null;
    target.tvRecove = null;
    target.tvSp2 = null;
    target.tvSp3 = null;
    target.ll = null;
    target.ivDel = null;
    target.ivMod = null;
    target.ivPrint = null;
  }
}
