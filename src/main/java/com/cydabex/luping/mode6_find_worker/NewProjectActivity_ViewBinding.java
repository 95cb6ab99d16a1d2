/*
 * Finds the views of a NewProjectActivity layout, stores them in the activity's fields and
 * connects four clickable views to the activity's single onViewClicked method, following
 * ButterKnife's Unbinder contract. A binding is built once from a root view, which is either given
 * explicitly or is the activity window's decor view. unbind may then be called once, to null every
 * field and detach every listener. The four ...ClickView fields are kept only so that unbind can
 * reach the views whose listeners it has to remove.
 */
package com.cydabex.luping.mode6_find_worker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class NewProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewProjectActivity target;

  private View tvSubmitClickView;

  private View rlLeftClickView;

  private View rlRightClickView;

  private View rlJobAddressClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be set before this
   * runs. Otherwise the first required lookup below throws.
   */
  public NewProjectActivity_ViewBinding(NewProjectActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in the message, if the
    // id is absent from source or the view is not of the given class. Construction therefore stops
    // at the first mismatch instead of leaving a null field. Fields assigned before that point
    // stay set.
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that needs both a field and a listener is first fetched as a plain View, so the same
    // object can be cast into the field and kept for unbind. The local is reused for each such
    // view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks on
    // the main thread, so a quick double tap on submit calls onViewClicked only once. All four
    // listeners call the same method, so the activity has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = Utils.castView(view, R.id.rl_left, "field 'mRlLeft'", LinearLayout.class);
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onViewClicked'");
    target.mRlRight = Utils.castView(view, R.id.rl_right, "field 'mRlRight'", LinearLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    target.mLlJobtype = Utils.findRequiredViewAsType(source, R.id.ll_jobtype, "field 'mLlJobtype'", LinearLayout.class);
    target.mTvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_address, "field 'mRlJobAddress' and method 'onViewClicked'");
    target.mRlJobAddress = Utils.castView(view, R.id.rl_job_address, "field 'mRlJobAddress'", RelativeLayout.class);
    rlJobAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewProjectActivity target = this.target;
    // A second call finds target already null and throws instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the activity as well as the
    // activity's references to its views.
    this.target = null;

    target.etJobTitle = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etMark = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.titleBar = null;
    target.mImgLeft = null;
    target.mTvLeft = null;
    target.mRlLeft = null;
    target.mImgRight = null;
    target.mTvRight = null;
    target.mRlRight = null;
    target.mLlTitle = null;
    target.mLlUnit = null;
    target.mLlJobtype = null;
    target.mTvJobAddress = null;
    target.mRlJobAddress = null;
    target.mLlAddress = null;
    target.mLlPhone = null;

    // Each anonymous listener captures the activity. Detaching the listeners stops a view that
    // outlives the activity from holding it in memory or calling onViewClicked after unbinding.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    rlJobAddressClickView.setOnClickListener(null);
    rlJobAddressClickView = null;
  }
}
