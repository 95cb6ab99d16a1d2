/*
 * Looks up the title bar and refresh layout by id in a view tree and stores them in the activity's
 * fields, then clears them on unbind, which may run only once.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderProjectActivity_ViewBinding implements Unbinder {
  private LeaderProjectActivity target;

  public LeaderProjectActivity_ViewBinding(LeaderProjectActivity target) {
    // The decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderProjectActivity_ViewBinding(LeaderProjectActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.bar_leader_project_title = Utils.findRequiredViewAsType(source, R.id.bar_leader_project_title, "field 'bar_leader_project_title'", TitleBar.class);
    target.refresh_worker_list = Utils.findRequiredViewAsType(source, R.id.refresh_worker_list, "field 'refresh_worker_list'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderProjectActivity target = this.target;
    // Because target is nulled first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_leader_project_title = null;
    target.refresh_worker_list = null;
  }
}
