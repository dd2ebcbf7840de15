/*
 * Generated-style binding that fills the view fields of one `OutSbPopAdapter` row holder from its
 * inflated layout, then clears them again. The constructor looks up seven required views by id and
 * stores the holder. `unbind` can then null those fields out exactly once.
 */
package com.cz.warehouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cz.warehouse.R;

/**
 * Holds the bound holder until `unbind` runs. A null `target` marks the bindings as already
 * cleared.
 */
public class OutSbPopAdapter$BoxViewHolder_ViewBinding implements Unbinder {
  private OutSbPopAdapter.BoxViewHolder target;

  public OutSbPopAdapter$BoxViewHolder_ViewBinding(OutSbPopAdapter.BoxViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or has a different view type. The quoted
    // field name is used in that failure message.
    target.tvSbCode = Utils.findRequiredViewAsType(source, R.id.tvSbCode, "field 'tvSbCode'", TextView.class);
    target.tvBomCode = Utils.findRequiredViewAsType(source, R.id.tvBomCode, "field 'tvBomCode'", TextView.class);
    target.tvBomName = Utils.findRequiredViewAsType(source, R.id.tvBomName, "field 'tvBomName'", TextView.class);
    target.tvBomNum = Utils.findRequiredViewAsType(source, R.id.tvBomNum, "field 'tvBomNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutSbPopAdapter.BoxViewHolder target = this.target;
    // A second `unbind` throws here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvSbCode = null;
    target.tvBomCode = null;
    target.tvBomName = null;
    target.tvBomNum = null;
    target.tvTime = null;
    target.tvDel = null;
    target.llRoot = null;
  }
}
