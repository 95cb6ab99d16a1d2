/*
 * Binds CircleNewActivity's title bar, refresh layout, list, empty-state layout and one clickable
 * row to views found under a root view, and clears them again in unbind. Only ll_look_last_news
 * gets a listener, which forwards debounced clicks to the activity's onViewClicked(View). That row
 * is also held in llLookLastNewsView, so unbind can detach its listener after nulling the activity
 * fields.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleNewActivity_ViewBinding implements Unbinder {
  private CircleNewActivity target;

  /**
   * Separate reference to the clickable row, so its listener can still be removed after the
   * activity's field is nulled.
   */
  private View llLookLastNewsView;

  public CircleNewActivity_ViewBinding(CircleNewActivity target) {
    // The decor view is the root, so the activity must already have set its content view, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CircleNewActivity_ViewBinding(final CircleNewActivity target, View source) {
    this.target = target;

    View view;
    target.bar_circle_new = Utils.findRequiredViewAsType(source, R.id.bar_circle_new, "field 'bar_circle_new'", TitleBar.class);
    target.refresh_circle_new = Utils.findRequiredViewAsType(source, R.id.refresh_circle_new, "field 'refresh_circle_new'", SmartRefreshLayout.class);
    target.rl_circle_new_list = Utils.findRequiredViewAsType(source, R.id.rl_circle_new_list, "field 'rl_circle_new_list'", RecyclerView.class);
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_look_last_news, "field 'll_look_last_news' and method 'onViewClicked'");
    target.ll_look_last_news = Utils.castView(view, R.id.ll_look_last_news, "field 'll_look_last_news'", RelativeLayout.class);
    llLookLastNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleNewActivity target = this.target;
    // Only one unbind is allowed; a null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_circle_new = null;
    target.refresh_circle_new = null;
    target.rl_circle_new_list = null;
    target.empty_rl = null;
    target.ll_look_last_news = null;

    // Clearing the listener releases the anonymous class's captured reference to the activity.
    llLookLastNewsView.setOnClickListener(null);
    llLookLastNewsView = null;
  }
}
