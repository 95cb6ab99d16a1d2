/*
 * Finds the six views of one activities list row by id in the row view and stores them into the
 * adapter's ViewHolder fields. unbind nulls them again. No click listeners are attached here, so
 * unbind only has fields to clear, and calling it a second time throws.
 */
package com.cydabex.luping.mode4_activities.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesAdapter.ViewHolder target;

  public ActivitiesAdapter$ViewHolder_ViewBinding(ActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view there is not of the
    // expected class.
    target.img_item = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
    target.tv_act_name = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tv_act_name'", TextView.class);
    target.tv_act_sing_time = Utils.findRequiredViewAsType(source, R.id.tv_act_sing_time, "field 'tv_act_sing_time'", TextView.class);
    target.tv_for_work_type = Utils.findRequiredViewAsType(source, R.id.tv_for_work_type, "field 'tv_for_work_type'", TextView.class);
    target.tv_match_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_match_time'", TextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitiesAdapter.ViewHolder target = this.target;
    // The target is null once unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_item = null;
    target.tv_act_name = null;
    target.tv_act_sing_time = null;
    target.tv_for_work_type = null;
    target.tv_match_time = null;
    target.tv_organizer = null;
  }
}
