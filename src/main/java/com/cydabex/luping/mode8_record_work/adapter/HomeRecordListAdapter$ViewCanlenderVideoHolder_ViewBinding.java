/*
 * Wires the five row views of HomeRecordListAdapter.ViewCanlenderVideoHolder. Each view is looked
 * up by id in source and cast to its field type, and a missing id or a wrong type makes
 * Utils.findRequiredViewAsType throw. unbind nulls every field so the holder no longer refers to
 * those views. A second unbind call throws because target is already cleared.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.util.JustifyTextView;

public class HomeRecordListAdapter$ViewCanlenderVideoHolder_ViewBinding implements Unbinder {
  private HomeRecordListAdapter.ViewCanlenderVideoHolder target;

  public HomeRecordListAdapter$ViewCanlenderVideoHolder_ViewBinding(HomeRecordListAdapter.ViewCanlenderVideoHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    // The remark view must be a JustifyTextView, not a plain TextView, because the holder's field
    // has that type.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", JustifyTextView.class);
    target.iv_selectbox = Utils.findRequiredViewAsType(source, R.id.iv_selectbox, "field 'iv_selectbox'", ImageView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecordListAdapter.ViewCanlenderVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_nongli = null;
    target.tv_remark = null;
    target.iv_selectbox = null;
    target.ll_parent = null;
  }
}
