/*
 * Binds the list screen's title bar, refresh layout, list and empty view into the activity, and
 * makes the ll_look_last_news row clickable. A click on that row goes through a debouncing
 * listener to the activity's onViewClicked. unbind clears the fields and detaches that listener,
 * and a second call throws.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCircleNewActivity_ViewBinding implements Unbinder {
  private LiveCircleNewActivity target;

  /**
   * Held only so unbind can detach the listener after the activity's field has been nulled.
   */
  private View llLookLastNewsView;

  public LiveCircleNewActivity_ViewBinding(LiveCircleNewActivity target) {
    // Looks up views under the decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCircleNewActivity_ViewBinding(final LiveCircleNewActivity target, View source) {
    this.target = target;

    View view;
    target.bar_circle_new = Utils.findRequiredViewAsType(source, R.id.bar_circle_new, "field 'bar_circle_new'", TitleBar.class);
    target.refresh_circle_new = Utils.findRequiredViewAsType(source, R.id.refresh_circle_new, "field 'refresh_circle_new'", SmartRefreshLayout.class);
    target.rl_circle_new_list = Utils.findRequiredViewAsType(source, R.id.rl_circle_new_list, "field 'rl_circle_new_list'", RecyclerView.class);
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
    // The view is found once and reused, so the field, the stored reference and the listener all
    // point at the same instance.
    view = Utils.findRequiredView(source, R.id.ll_look_last_news, "field 'll_look_last_news' and method 'onViewClicked'");
    target.ll_look_last_news = Utils.castView(view, R.id.ll_look_last_news, "field 'll_look_last_news'", RelativeLayout.class);
    llLookLastNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCircleNewActivity target = this.target;
    // target being null means unbind already ran; repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_circle_new = null;
    target.refresh_circle_new = null;
    target.rl_circle_new_list = null;
    target.empty_rl = null;
    target.ll_look_last_news = null;

    // Removing the listener drops the captured activity reference held by the row.
    llLookLastNewsView.setOnClickListener(null);
    llLookLastNewsView = null;
  }
}
