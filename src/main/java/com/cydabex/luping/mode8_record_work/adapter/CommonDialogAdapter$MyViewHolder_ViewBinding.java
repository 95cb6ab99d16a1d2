/*
 * Wires a CommonDialogAdapter.MyViewHolder to its row views. The constructor finds each view by id
 * inside source, checks its type and stores it in the holder's field. unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws if a view is missing or has another type, so
 * the row layout must contain all three ids.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class CommonDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommonDialogAdapter.MyViewHolder target;

  public CommonDialogAdapter$MyViewHolder_ViewBinding(CommonDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layout_dialog_content = Utils.findRequiredViewAsType(source, R.id.layout_dialog_content, "field 'layout_dialog_content'", RelativeLayout.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDialogAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_dialog_content = null;
    target.tv_value = null;
    target.tv_name = null;
  }
}
