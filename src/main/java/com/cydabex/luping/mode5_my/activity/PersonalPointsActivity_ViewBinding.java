/*
 * Binds PersonalPointsActivity's views and click handling for Butter Knife. The constructor finds
 * five required views under the root view and stores them in the activity's fields. It then
 * attaches debouncing listeners to three more views, all forwarding to onViewClicked. unbind nulls
 * those fields and detaches the listeners, and it can run only once per binding.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class PersonalPointsActivity_ViewBinding implements Unbinder {
  private PersonalPointsActivity target;

  /**
   * These three fields exist only so unbind can detach the listeners; the views are not fields of
   * the activity.
   */
  private View viewTvbtnJifenGuize;

  private View viewTvbtnJifenDuihuan;

  private View viewLayoutToGetJifen;

  @UiThread
  public PersonalPointsActivity_ViewBinding(PersonalPointsActivity target) {
    // Defaults the search root to the window's decor view, so all ids below must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPointsActivity_ViewBinding(final PersonalPointsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.rl_personal_points_list = Utils.findRequiredViewAsType(source, R.id.rl_personal_points_list, "field 'rl_personal_points_list'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.refresh_points_list = Utils.findRequiredViewAsType(source, R.id.refresh_points_list, "field 'refresh_points_list'", SmartRefreshLayout.class);
    // findRequiredView throws when the id is absent, and this description names onViewClicked in
    // that message.
    view = Utils.findRequiredView(source, R.id.tvbtn_jifen_guize, "method 'onViewClicked'");
    viewTvbtnJifenGuize = view;
    // The debouncing base ignores a second click that arrives before the main thread has handled
    // the first, so one tap opens one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_jifen_duihuan, "method 'onViewClicked'");
    viewTvbtnJifenDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_get_jifen, "method 'onViewClicked'");
    viewLayoutToGetJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPointsActivity target = this.target;
    // target is cleared first, so calling unbind twice fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_jifen = null;
    target.rl_personal_points_list = null;
    target.marqueeView = null;
    target.refresh_points_list = null;

    viewTvbtnJifenGuize.setOnClickListener(null);
    viewTvbtnJifenGuize = null;
    viewTvbtnJifenDuihuan.setOnClickListener(null);
    viewTvbtnJifenDuihuan = null;
    viewLayoutToGetJifen.setOnClickListener(null);
    viewLayoutToGetJifen = null;
  }
}
