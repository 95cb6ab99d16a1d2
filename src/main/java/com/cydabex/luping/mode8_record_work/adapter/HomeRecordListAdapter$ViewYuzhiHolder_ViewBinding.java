/*
 * Wires the four row views of HomeRecordListAdapter.ViewYuzhiHolder by looking each up by id in
 * source and casting it to its field type. A missing or mistyped view throws during holder
 * creation. unbind nulls every field and throws if it is called a second time.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class HomeRecordListAdapter$ViewYuzhiHolder_ViewBinding implements Unbinder {
  private HomeRecordListAdapter.ViewYuzhiHolder target;

  public HomeRecordListAdapter$ViewYuzhiHolder_ViewBinding(HomeRecordListAdapter.ViewYuzhiHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    target.tv_workmoney = Utils.findRequiredViewAsType(source, R.id.tv_workmoney, "field 'tv_workmoney'", TextView.class);
    // layout_content is the view that carries the row's click listener in the adapter.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecordListAdapter.ViewYuzhiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_nongli = null;
    target.tv_workmoney = null;
    target.layout_content = null;
  }
}
