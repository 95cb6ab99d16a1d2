/*
 * Binds the registration screen's views to fields on a RegisterGroupLeaderActivity, routes clicks
 * on six of those views to the activity's onClick, and undoes all of this in unbind. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. The six clickable views are also kept in this object's own fields so their
 * listeners can be removed later. unbind may succeed only once per instance; a second call throws
 * IllegalStateException.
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

public class RegisterGroupLeaderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private RegisterGroupLeaderActivity target;

  /**
   * Holds the view found for tv_job_address so unbind can detach its click listener. The five
   * fields below do the same for tv_old_address, tv_job_age, tv_code, tv_submit and tv_nation, in
   * that order.
   */
  private View view2131230909;

  private View view2131230932;

  private View view2131230902;

  private View view2131230772;

  private View view2131231111;

  private View view2131231429;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's content view must already be set, or the required lookups below throw.
   */
  public RegisterGroupLeaderActivity_ViewBinding(RegisterGroupLeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterGroupLeaderActivity_ViewBinding(final RegisterGroupLeaderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.mBarRegisterWorker = Utils.findRequiredViewAsType(source, R.id.bar_register_worker, "field 'mBarRegisterWorker'", TitleBar.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // Clickable views are first fetched as plain View so that one object can be cast into the
    // activity's field, kept in this object's field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_job_address, "field 'mTvJobAddress' and method 'onClick'");
    target.mTvJobAddress = Utils.castView(view, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
    view2131230909 = view;
    // All six listeners call the same target.onClick, passing the clicked view, so that method
    // must tell the views apart itself. DebouncingOnClickListener ignores further clicks until the
    // first one has been handled, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mLlOldJobtype = Utils.findRequiredViewAsType(source, R.id.ll_old_jobtype, "field 'mLlOldJobtype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_old_address, "field 'mTvOldAddress' and method 'onClick'");
    target.mTvOldAddress = Utils.castView(view, R.id.tv_old_address, "field 'mTvOldAddress'", TextView.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlOldAddress = Utils.findRequiredViewAsType(source, R.id.rl_old_address, "field 'mRlOldAddress'", RelativeLayout.class);
    target.mLlJobage = Utils.findRequiredViewAsType(source, R.id.ll_jobage, "field 'mLlJobage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_job_age, "field 'mTvJobAge' and method 'onClick'");
    target.mTvJobAge = Utils.castView(view, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlJobAge = Utils.findRequiredViewAsType(source, R.id.rl_job_age, "field 'mRlJobAge'", RelativeLayout.class);
    target.mLlAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The submit view goes through the same path as the other clickable views, so taps on it also
    // end in target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mLlNation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'mLlNation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
    target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'mRlNation'", RelativeLayout.class);
    target.mLlJobtype = Utils.findRequiredViewAsType(source, R.id.ll_jobtype, "field 'mLlJobtype'", LinearLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    // The id card fields are bound like the others but have no listener, so unbind only nulls
    // them.
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.llIdcardnum = Utils.findRequiredViewAsType(source, R.id.ll_idcardnum, "field 'llIdcardnum'", LinearLayout.class);
    target.etIdcardnum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'etIdcardnum'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterGroupLeaderActivity target = this.target;
    // The target is copied to a local and the field cleared before any other work. A second unbind
    // therefore finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity keeps no references to
    // views after unbinding.
    target.mBarRegisterWorker = null;
    target.mLlTitle = null;
    target.mEtName = null;
    target.mTvJobAddress = null;
    target.mRlAddress = null;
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
    target.mLlJobtype = null;
    target.mRlPhone = null;
    target.mRlCode = null;
    target.llIdcard = null;
    target.etIdcard = null;
    target.llIdcardnum = null;
    target.etIdcardnum = null;

    // Each stored view gets a null listener. The anonymous listeners capture target, so removing
    // them stops the views from keeping the activity reachable. The stored view references are
    // then dropped as well.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
  }
}
