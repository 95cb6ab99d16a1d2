/*
 * Binds the four views of the worker experience screen to the screen's fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches a given root view.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerExperienceAcitity_ViewBinding implements Unbinder {
  private WorkerExperienceAcitity target;

  public WorkerExperienceAcitity_ViewBinding(WorkerExperienceAcitity target) {
    // Uses the activity window's root view, so the layout must already be set with setContentView
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerExperienceAcitity_ViewBinding(WorkerExperienceAcitity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id; the quoted field name appears
    // in the error raised when a required view is missing.
    target.bar_work_experience_title = Utils.findRequiredViewAsType(source, R.id.bar_work_experience_title, "field 'bar_work_experience_title'", TitleBar.class);
    target.rl_work_experience_list = Utils.findRequiredViewAsType(source, R.id.rl_work_experience_list, "field 'rl_work_experience_list'", RecyclerView.class);
    target.refresh_work_experience_list = Utils.findRequiredViewAsType(source, R.id.refresh_work_experience_list, "field 'refresh_work_experience_list'", SmartRefreshLayout.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkerExperienceAcitity target = this.target;
    // Unbinding twice is rejected, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views once the bindings are
    // released.
    target.bar_work_experience_title = null;
    target.rl_work_experience_list = null;
    target.refresh_work_experience_list = null;
    target.mEmptyRl = null;
  }
}
