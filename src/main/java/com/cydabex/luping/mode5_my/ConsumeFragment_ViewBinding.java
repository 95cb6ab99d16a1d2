/*
 * Binds ConsumeFragment's five @BindView fields to views found in the inflated layout and clears
 * them again on unbind. The fragment gets this object from ButterKnife.bind and keeps it as its
 * Unbinder.
 */
package com.cydabex.luping.mode5_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeFragment_ViewBinding implements Unbinder {
  private ConsumeFragment target;

  public ConsumeFragment_ViewBinding(ConsumeFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
    // given class, and it names the field from the description string.
    target.rlGoldList = Utils.findRequiredViewAsType(source, R.id.rl_gold_list, "field 'rlGoldList'", RecyclerView.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsumeFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment.
    this.target = null;

    target.rlGoldList = null;
    target.emptyIcon = null;
    target.emptyTv = null;
    target.emptyRl = null;
    target.refresh = null;
  }
}
