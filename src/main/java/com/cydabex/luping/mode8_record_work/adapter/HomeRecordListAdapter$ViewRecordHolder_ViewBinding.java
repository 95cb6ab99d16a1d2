/*
 * Wires the nine row views of HomeRecordListAdapter.ViewRecordHolder. Each view is found by id in
 * source, checked against its field type and stored in the holder. If any id is missing from the
 * inflated layout, or names a view of another class, Utils.findRequiredViewAsType throws during
 * holder creation. unbind clears all nine fields, and calling it a second time throws.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class HomeRecordListAdapter$ViewRecordHolder_ViewBinding implements Unbinder {
  private HomeRecordListAdapter.ViewRecordHolder target;

  public HomeRecordListAdapter$ViewRecordHolder_ViewBinding(HomeRecordListAdapter.ViewRecordHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    target.tv_worktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tv_worktime'", TextView.class);
    target.tv_workmoretime = Utils.findRequiredViewAsType(source, R.id.tv_workmoretime, "field 'tv_workmoretime'", TextView.class);
    target.tv_workmoney = Utils.findRequiredViewAsType(source, R.id.tv_workmoney, "field 'tv_workmoney'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // layout_content is the row's click target. ll_one and ll_two are the blocks the adapter hides
    // for record type 2, so all three ids must exist in the layout even when those blocks are
    // hidden.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecordListAdapter.ViewRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_nongli = null;
    target.tv_worktime = null;
    target.tv_workmoretime = null;
    target.tv_workmoney = null;
    target.tv_type = null;
    target.layout_content = null;
    target.ll_one = null;
    target.ll_two = null;
  }
}
