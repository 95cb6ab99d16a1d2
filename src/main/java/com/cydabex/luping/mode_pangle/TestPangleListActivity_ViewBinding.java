/*
 * Fills the activity's RecyclerView and SmartRefreshLayout fields from a view tree and clears them
 * again on unbind. Unbind may run only once per binding object.
 */
package com.cydabex.luping.mode_pangle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestPangleListActivity_ViewBinding implements Unbinder {
  private TestPangleListActivity target;

  public TestPangleListActivity_ViewBinding(TestPangleListActivity target) {
    // With no source given, the lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestPangleListActivity_ViewBinding(TestPangleListActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is missing or has another
    // type.
    target.rl_activities_list = Utils.findRequiredViewAsType(source, R.id.rl_activities_list, "field 'rl_activities_list'", RecyclerView.class);
    target.refresh_activities_list = Utils.findRequiredViewAsType(source, R.id.refresh_activities_list, "field 'refresh_activities_list'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TestPangleListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_activities_list = null;
    target.refresh_activities_list = null;
  }
}
