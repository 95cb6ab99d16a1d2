/*
 * Looks up the registration form's views in a root view and stores them in
 * RegisterWorkerActivity's fields, so the activity can read its inputs and layouts without doing
 * its own lookups. Seven text views also get a debounced click listener that forwards to the
 * activity's single onClick, and each of those seven views is kept in a field of this class. The
 * constructor must run before unbind, and unbind may run only once: it nulls every activity field
 * it filled, detaches the seven listeners and then drops its own references.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class RegisterWorkerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, and a null here is how a second unbind
   * call is detected.
   */
  private RegisterWorkerActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the six View
   * fields below.
   */
  private View view7f0a086d;

  private View view7f0a0871;

  private View view7f0a08c1;

  private View view7f0a086e;

  private View view7f0a080b;

  private View view7f0a090d;

  private View view7f0a08ad;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public RegisterWorkerActivity_ViewBinding(RegisterWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWorkerActivity_ViewBinding(final RegisterWorkerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up untyped, then cast, stored and given a
    // listener, in that order.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mBarRegisterWorker = Utils.findRequiredViewAsType(source, R.id.bar_register_worker, "field 'mBarRegisterWorker'", TitleBar.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mLlHopearea = Utils.findRequiredViewAsType(source, R.id.ll_hopearea, "field 'mLlHopearea'", LinearLayout.class);
    // The description names both the field and onClick, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_job_address, "field 'mTvJobAddress' and method 'onClick'");
    target.mTvJobAddress = Utils.castView(view, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
    view7f0a086d = view;
    // The debouncing listener drops any further click on such a listener until the main thread has
    // run its posted re-enable step, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one method, so the activity has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mLlJobtype = Utils.findRequiredViewAsType(source, R.id.ll_jobtype, "field 'mLlJobtype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_job_type, "field 'mTvJobType' and method 'onClick'");
    target.mTvJobType = Utils.castView(view, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
    view7f0a0871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlJobType = Utils.findRequiredViewAsType(source, R.id.rl_job_type, "field 'mRlJobType'", RelativeLayout.class);
    target.mLlWorkage = Utils.findRequiredViewAsType(source, R.id.ll_workage, "field 'mLlWorkage'", LinearLayout.class);
    target.mEtWorkage = Utils.findRequiredViewAsType(source, R.id.et_workage, "field 'mEtWorkage'", EditText.class);
    target.mLlOldJobtype = Utils.findRequiredViewAsType(source, R.id.ll_old_jobtype, "field 'mLlOldJobtype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_old_address, "field 'mTvOldAddress' and method 'onClick'");
    target.mTvOldAddress = Utils.castView(view, R.id.tv_old_address, "field 'mTvOldAddress'", TextView.class);
    view7f0a08c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlOldAddress = Utils.findRequiredViewAsType(source, R.id.rl_old_address, "field 'mRlOldAddress'", RelativeLayout.class);
    target.mLlJobage = Utils.findRequiredViewAsType(source, R.id.ll_jobage, "field 'mLlJobage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_job_age, "field 'mTvJobAge' and method 'onClick'");
    target.mTvJobAge = Utils.castView(view, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    view7f0a086e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlJobAge = Utils.findRequiredViewAsType(source, R.id.rl_job_age, "field 'mRlJobAge'", RelativeLayout.class);
    target.mLlAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    // The code text view is clickable while the code EditText below is a plain field; only views
    // bound with onClick get a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view7f0a080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Submit also goes through the shared onClick, so the debounce is what keeps a quick double
    // tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f0a090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mLlNation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'mLlNation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
    target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    view7f0a08ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'mRlNation'", RelativeLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    // The last two layouts are plain required lookups; if either id is missing, binding throws
    // after all earlier fields have already been set.
    target.layout_nikeName = Utils.findRequiredViewAsType(source, R.id.layout_nikeName, "field 'layout_nikeName'", RelativeLayout.class);
    target.layout_user_age = Utils.findRequiredViewAsType(source, R.id.layout_user_age, "field 'layout_user_age'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor; it must follow it and may run only once.
   */
  @Override
  public void unbind() {
    RegisterWorkerActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding on to the old view tree after unbinding.
    target.mBarRegisterWorker = null;
    target.mLlTitle = null;
    target.mEtName = null;
    target.mLlHopearea = null;
    target.mTvJobAddress = null;
    target.mRlAddress = null;
    target.mLlJobtype = null;
    target.mTvJobType = null;
    target.mRlJobType = null;
    target.mLlWorkage = null;
    target.mEtWorkage = null;
    target.mLlOldJobtype = null;
    target.mTvOldAddress = null;
    target.mRlOldAddress = null;
    target.mLlJobage = null;
    target.mTvJobAge = null;
    target.mRlJobAge = null;
    target.mLlAge = null;
    target.mEtAge = null;
    target.mLlPhone = null;
    target.mTvCode = null;
    target.mEtPhone = null;
    target.mLlCode = null;
    target.mEtCode = null;
    target.mTvSubmit = null;
    target.mLlParent = null;
    target.mLlNation = null;
    target.mTvNation = null;
    target.mRlNation = null;
    target.mRlPhone = null;
    target.mRlCode = null;
    target.layout_nikeName = null;
    target.layout_user_age = null;

    // Each anonymous listener captures target, so removing it ends the view's link back to the
    // activity; the field is then dropped as well.
    view7f0a086d.setOnClickListener(null);
    view7f0a086d = null;
    view7f0a0871.setOnClickListener(null);
    view7f0a0871 = null;
    view7f0a08c1.setOnClickListener(null);
    view7f0a08c1 = null;
    view7f0a086e.setOnClickListener(null);
    view7f0a086e = null;
    view7f0a080b.setOnClickListener(null);
    view7f0a080b = null;
    view7f0a090d.setOnClickListener(null);
    view7f0a090d = null;
    view7f0a08ad.setOnClickListener(null);
    view7f0a08ad = null;
  }
}
