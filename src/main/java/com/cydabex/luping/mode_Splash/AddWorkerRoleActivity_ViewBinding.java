/*
 * Connects AddWorkerRoleActivity to its layout. The constructor looks up each required view under
 * the source, assigns it to the activity's field, and gives the address, job-type and submit views
 * debouncing click listeners that all forward to onViewClicked. unbind reverses this by clearing
 * the fields and detaching those listeners.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AddWorkerRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against a second unbind.
   */
  private AddWorkerRoleActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. The submit view has no
   * field on the activity, so this is its only reference.
   */
  private View tvJobAddressView;
  private View tvJobTypeView;
  private View tvSubmitView;

  public AddWorkerRoleActivity_ViewBinding(AddWorkerRoleActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkerRoleActivity_ViewBinding(final AddWorkerRoleActivity target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.bar_register_worker = Utils.findRequiredViewAsType(source, R.id.bar_register_worker, "field 'bar_register_worker'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_job_address, "field 'tv_job_address' and method 'onViewClicked'");
    target.tv_job_address = Utils.castView(view, R.id.tv_job_address, "field 'tv_job_address'", TextView.class);
    tvJobAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_type, "field 'tv_job_type' and method 'onViewClicked'");
    target.tv_job_type = Utils.castView(view, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    tvJobTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_workage = Utils.findRequiredViewAsType(source, R.id.et_workage, "field 'et_workage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkerRoleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.bar_register_worker = null;
    target.tv_job_address = null;
    target.tv_job_type = null;
    target.et_workage = null;

    // Detaching each listener removes the views' references back to the activity.
    tvJobAddressView.setOnClickListener(null);
    tvJobAddressView = null;
    tvJobTypeView.setOnClickListener(null);
    tvJobTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
