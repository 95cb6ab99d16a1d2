/*
 * Binds the six @BindView fields of a PangleAdapter content holder from the row view and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper, which fails if the id
 * is absent or the view has another type, so the row layout must contain all six ids.
 */
package com.cydabex.luping.mode_pangle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class PangleAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PangleAdapter.ContentViewHolder target;

  public PangleAdapter$ContentViewHolder_ViewBinding(PangleAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.img_item = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
    target.tv_act_name = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tv_act_name'", TextView.class);
    target.tv_act_sing_time = Utils.findRequiredViewAsType(source, R.id.tv_act_sing_time, "field 'tv_act_sing_time'", TextView.class);
    target.tv_for_work_type = Utils.findRequiredViewAsType(source, R.id.tv_for_work_type, "field 'tv_for_work_type'", TextView.class);
    target.tv_match_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_match_time'", TextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", TextView.class);
  }

  @Override
  public void unbind() {
    PangleAdapter.ContentViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call on the same binding throws
    // instead of silently doing nothing.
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
