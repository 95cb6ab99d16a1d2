/*
 * Fills ActivitiesFragment's two bound fields from a given view. Each view is looked up by id,
 * cast to its type, and the lookup throws if the view is missing. unbind sets the fields back to
 * null and drops the target.
 */
package com.cydabex.luping.mode4_activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  @UiThread
  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    target.rl_activities_list = Utils.findRequiredViewAsType(source, R.id.rl_activities_list, "field 'rl_activities_list'", RecyclerView.class);
    target.refresh_activities_list = Utils.findRequiredViewAsType(source, R.id.refresh_activities_list, "field 'refresh_activities_list'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    // A second call to unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_activities_list = null;
    target.refresh_activities_list = null;
  }
}
