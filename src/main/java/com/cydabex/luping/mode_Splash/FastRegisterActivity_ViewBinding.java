/*
 * Looks up FastRegisterActivity's views in a view tree, stores them in its @BindView fields, and
 * sends clicks on the job type and submit views to onViewClicked. unbind clears those fields and
 * removes both click listeners.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class FastRegisterActivity_ViewBinding implements Unbinder {
  private FastRegisterActivity target;

  /**
   * Kept so that unbind can detach the listener set on the job type view.
   */
  private View jobTypeView;

  private View submitView;

  public FastRegisterActivity_ViewBinding(FastRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity-only constructor passes the window's decor view here as source.
   */
  public FastRegisterActivity_ViewBinding(final FastRegisterActivity target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.bar_fast_register = Utils.findRequiredViewAsType(source, R.id.bar_fast_register, "field 'bar_fast_register'", TitleBar.class);
    target.rl_job_type = Utils.findRequiredViewAsType(source, R.id.rl_job_type, "field 'rl_job_type'", RelativeLayout.class);
    View view;
    // The lookup message names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_job_type, "field 'tv_job_type' and method 'onViewClicked'");
    target.tv_job_type = Utils.castView(view, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    jobTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastRegisterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.bar_fast_register = null;
    target.rl_job_type = null;
    target.tv_job_type = null;
    target.tv_submit = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    jobTypeView.setOnClickListener(null);
    jobTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
