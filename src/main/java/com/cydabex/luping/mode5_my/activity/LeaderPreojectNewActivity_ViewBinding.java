/*
 * Binds LeaderPreojectNewActivity's title bar, refresh layout, recycler view and empty-state
 * layout from the source view into the activity's fields, without setting any listeners. unbind
 * nulls those fields and can run only once, throwing IllegalStateException on a second call.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderPreojectNewActivity_ViewBinding implements Unbinder {
  private LeaderPreojectNewActivity target;

  @UiThread
  public LeaderPreojectNewActivity_ViewBinding(LeaderPreojectNewActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderPreojectNewActivity_ViewBinding(LeaderPreojectNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name goes into that message.
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.refresh_pro_list = Utils.findRequiredViewAsType(source, R.id.refresh_pro_list, "field 'refresh_pro_list'", SmartRefreshLayout.class);
    target.lst_project = Utils.findRequiredViewAsType(source, R.id.lst_project, "field 'lst_project'", RecyclerView.class);
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderPreojectNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.refresh_pro_list = null;
    target.lst_project = null;
    target.empty_rl = null;
  }
}
