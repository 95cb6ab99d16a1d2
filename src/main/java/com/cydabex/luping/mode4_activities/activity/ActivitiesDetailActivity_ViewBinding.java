/*
 * Fills ActivitiesDetailActivity's title bar and progress web view fields. Each view is found by
 * id and cast, and the lookup throws if the view is missing. unbind sets both fields back to null.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.view.ProgressWebView;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ActivitiesDetailActivity_ViewBinding implements Unbinder {
  private ActivitiesDetailActivity target;

  @UiThread
  public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target, View source) {
    this.target = target;

    target.bar_page_title = Utils.findRequiredViewAsType(source, R.id.bar_page_title, "field 'bar_page_title'", TitleBar.class);
    target.pweb_activities = Utils.findRequiredViewAsType(source, R.id.pweb_activities, "field 'pweb_activities'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesDetailActivity target = this.target;
    // Once unbind has run, the target is gone, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_page_title = null;
    target.pweb_activities = null;
  }
}
