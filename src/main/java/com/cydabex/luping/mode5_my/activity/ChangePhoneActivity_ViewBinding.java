/*
 * Binds the change-phone screen's views into ChangePhoneActivity's fields and sends clicks on
 * three of them to the activity's OnClick. Lookups run against a source view, which is the
 * window's decor view by default. ButterKnife's Utils throws if a required id is missing or the
 * found view has the wrong class. The three clickable views are also kept here so that unbind can
 * detach their listeners after nulling the activity's fields. unbind may be called only once.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private ChangePhoneActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their views.
   */
  private View ivCodeView;

  private View tvbtnGetPhoneCodeView;

  private View tvbtnSubmitQuickLoginView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    // Looked up as a plain View and then cast, instead of using findRequiredViewAsType, because
    // the uncast view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'OnClick'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's handling has
    // been reset on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same OnClick, so the activity has to tell them apart
        // by the view passed in.
        target.OnClick(v);
      }
    });
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.bar_change_phone_title = Utils.findRequiredViewAsType(source, R.id.bar_change_phone_title, "field 'bar_change_phone_title'", TitleBar.class);
    target.tv_change_phone_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_sub_title, "field 'tv_change_phone_sub_title'", TextView.class);
    target.edt_input_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_num, "field 'edt_input_phone_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code' and method 'OnClick'");
    target.tvbtn_get_phone_code = Utils.castView(view, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code'", TextView.class);
    tvbtnGetPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.edt_input_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_code, "field 'edt_input_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login' and method 'OnClick'");
    target.tvbtn_submit_quick_login = Utils.castView(view, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login'", TextView.class);
    tvbtnSubmitQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound as a TextView even though the name suggests an input field, so the activity's field
    // must be typed to accept a TextView.
    target.edt_input_oldphone_num = Utils.findRequiredViewAsType(source, R.id.edt_input_oldphone_num, "field 'edt_input_oldphone_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call fails here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mIvCode = null;
    target.mRlCode = null;
    target.bar_change_phone_title = null;
    target.tv_change_phone_sub_title = null;
    target.edt_input_phone_num = null;
    target.tvbtn_get_phone_code = null;
    target.edt_input_phone_code = null;
    target.tvbtn_submit_quick_login = null;
    target.edt_input_oldphone_num = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from a view
    // that may outlive this binding.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvbtnGetPhoneCodeView.setOnClickListener(null);
    tvbtnGetPhoneCodeView = null;
    tvbtnSubmitQuickLoginView.setOnClickListener(null);
    tvbtnSubmitQuickLoginView = null;
  }
}
