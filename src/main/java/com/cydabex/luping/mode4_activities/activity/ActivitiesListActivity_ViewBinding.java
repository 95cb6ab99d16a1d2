/*
 * Fills ActivitiesListActivity's content frame and title bar fields. Each view is found by id and
 * cast, and the lookup throws if the view is missing. unbind sets both fields back to null.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ActivitiesListActivity_ViewBinding implements Unbinder {
  private ActivitiesListActivity target;

  @UiThread
  public ActivitiesListActivity_ViewBinding(ActivitiesListActivity target) {
    // This is the form that ButterKnife.bind(this) reaches from the activity. It searches from the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesListActivity_ViewBinding(ActivitiesListActivity target, View source) {
    this.target = target;

    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesListActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
    target.titleBar = null;
  }
}
