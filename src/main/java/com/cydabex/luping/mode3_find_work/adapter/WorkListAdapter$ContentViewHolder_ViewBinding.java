/*
 * Binds the eight annotated views of WorkListAdapter.ContentViewHolder to its fields, and clears
 * them again on unbind. The constructor looks up each view by id in the row's root view and casts
 * it to the field's type. unbind works once: it drops the target and nulls every field it set.
 * layout_work_item is not handled here, because the holder looks it up itself.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_common.view.FlowLayout;

public class WorkListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private WorkListAdapter.ContentViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
   * type, and the quoted field name goes into that error message.
   */
  public WorkListAdapter$ContentViewHolder_ViewBinding(WorkListAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tv_work_name = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.tv_is_urgent = Utils.findRequiredViewAsType(source, R.id.tv_is_urgent, "field 'tv_is_urgent'", TextView.class);
    target.tv_work_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_salary, "field 'tv_work_salary'", TextView.class);
    target.tv_work_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_work_sub_title, "field 'tv_work_sub_title'", TextView.class);
    target.flow_work_label = Utils.findRequiredViewAsType(source, R.id.flow_work_label, "field 'flow_work_label'", FlowLayout.class);
    target.imgbg_foreman_avatar = Utils.findRequiredViewAsType(source, R.id.imgbg_foreman_avatar, "field 'imgbg_foreman_avatar'", CircleTextView.class);
    target.tv_work_publisher_info = Utils.findRequiredViewAsType(source, R.id.tv_work_publisher_info, "field 'tv_work_publisher_info'", TextView.class);
    target.tv_work_info = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tv_work_info'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkListAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views after unbind.
    target.tv_work_name = null;
    target.tv_is_urgent = null;
    target.tv_work_salary = null;
    target.tv_work_sub_title = null;
    target.flow_work_label = null;
    target.imgbg_foreman_avatar = null;
    target.tv_work_publisher_info = null;
    target.tv_work_info = null;
  }
}
