/*
 * Looks up the certificate form's views in a root view, stores them in AddCertificateActivity's
 * fields, and sends clicks from six views to the activity's single onViewClicked handler. Each
 * lookup fails at once if an id is missing or the view has the wrong type. The six clickable views
 * are also kept here so that unbind can detach their listeners. unbind clears every stored
 * reference and can run only once per binding.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null here is how a second unbind call is
   * detected.
   */
  private AddCertificateActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners, including
   * the two image views that have no field on the activity.
   */
  private View tvJobTextView;
  private View tvWorkageTextView;
  private View tvbtnSaveView;
  private View tvbtnDeleteView;
  private View imgRightJobView;
  private View imgRightWorkageView;

  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    target.bar_add_certificate = Utils.findRequiredViewAsType(source, R.id.bar_add_certificate, "field 'bar_add_certificate'", TitleBar.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both,
    // so a lookup error points at either use.
    view = Utils.findRequiredView(source, R.id.tv_job_text, "field 'tv_job_text' and method 'onViewClicked'");
    target.tv_job_text = Utils.castView(view, R.id.tv_job_text, "field 'tv_job_text'", TextView.class);
    tvJobTextView = view;
    // All six listeners call the same onViewClicked, so the activity has to tell the views apart
    // by the clicked view's id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workage_text, "field 'tv_workage_text' and method 'onViewClicked'");
    target.tv_workage_text = Utils.castView(view, R.id.tv_workage_text, "field 'tv_workage_text'", TextView.class);
    tvWorkageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_save, "field 'tvbtn_save' and method 'onViewClicked'");
    target.tvbtn_save = Utils.castView(view, R.id.tvbtn_save, "field 'tvbtn_save'", TextView.class);
    tvbtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_delete, "field 'tvbtn_delete' and method 'onViewClicked'");
    target.tvbtn_delete = Utils.castView(view, R.id.tvbtn_delete, "field 'tvbtn_delete'", TextView.class);
    tvbtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The job arrow image is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_right_job, "method 'onViewClicked'");
    imgRightJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_workage, "method 'onViewClicked'");
    imgRightWorkageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_add_certificate = null;
    target.ll_parent = null;
    target.tv_job_text = null;
    target.tv_workage_text = null;
    target.edt_name = null;
    target.tvbtn_save = null;
    target.tvbtn_delete = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    tvJobTextView.setOnClickListener(null);
    tvJobTextView = null;
    tvWorkageTextView.setOnClickListener(null);
    tvWorkageTextView = null;
    tvbtnSaveView.setOnClickListener(null);
    tvbtnSaveView = null;
    tvbtnDeleteView.setOnClickListener(null);
    tvbtnDeleteView = null;
    imgRightJobView.setOnClickListener(null);
    imgRightJobView = null;
    imgRightWorkageView.setOnClickListener(null);
    imgRightWorkageView = null;
  }
}
