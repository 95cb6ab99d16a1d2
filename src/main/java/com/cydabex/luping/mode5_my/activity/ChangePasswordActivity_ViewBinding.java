/*
 * Connects ChangePasswordActivity's annotated fields to views under a given root and routes two
 * button clicks to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. Each view is looked up by id and cast to the field's type. The submit and
 * forget-password views also get debouncing click listeners and are kept, so unbind can detach
 * those listeners later. unbind nulls every field and listener and works only once per binding.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The submit button view, kept only so unbind can remove its listener.
   */
  private View view7f0a0971;

  /**
   * The forget-password button view, kept for the same reason.
   */
  private View view7f0a0983;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwdLl = Utils.findRequiredViewAsType(source, R.id.old_pwd_ll, "field 'oldPwdLl'", LinearLayout.class);
    target.bar_change_password_title = Utils.findRequiredViewAsType(source, R.id.bar_change_password_title, "field 'bar_change_password_title'", TitleBar.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.edt_input_old_password = Utils.findRequiredViewAsType(source, R.id.edt_input_old_password, "field 'edt_input_old_password'", EditText.class);
    target.edt_input_new_password = Utils.findRequiredViewAsType(source, R.id.edt_input_new_password, "field 'edt_input_new_password'", EditText.class);
    target.edt_input_re_password = Utils.findRequiredViewAsType(source, R.id.edt_input_re_password, "field 'edt_input_re_password'", EditText.class);
    // Fails with a message naming both the field and the click method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tvbtn_account_submit, "field 'tvbtn_account_submit' and method 'onViewClicked'");
    target.tvbtn_account_submit = Utils.castView(view, R.id.tvbtn_account_submit, "field 'tvbtn_account_submit'", TextView.class);
    view7f0a0971 = view;
    // The debouncing listener forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_forget_password, "field 'tvbtn_forget_password' and method 'onViewClicked'");
    target.tvbtn_forget_password = Utils.castView(view, R.id.tvbtn_forget_password, "field 'tvbtn_forget_password'", TextView.class);
    view7f0a0983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws, because the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdLl = null;
    target.bar_change_password_title = null;
    target.tv_user_account = null;
    target.edt_input_old_password = null;
    target.edt_input_new_password = null;
    target.edt_input_re_password = null;
    target.tvbtn_account_submit = null;
    target.tvbtn_forget_password = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    view7f0a0971.setOnClickListener(null);
    view7f0a0971 = null;
    view7f0a0983.setOnClickListener(null);
    view7f0a0983 = null;
  }
}
