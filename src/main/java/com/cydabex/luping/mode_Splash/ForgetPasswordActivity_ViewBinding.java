/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to its layout. Each view is
 * looked up by id in the source view, assigned to the activity's field, and the three buttons get
 * listeners that forward to the activity's OnClick. The one-argument constructor searches the
 * window's decor view, so it only finds views after the activity has set its content. unbind
 * clears the fields and detaches the listeners, and it may be called only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including the submit
   * button, which has no field on the activity.
   */
  private View viewa2133;

  private View viewa2134;

  private View viewa2136;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the whole window as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.bar_forget_password = Utils.findRequiredViewAsType(source, R.id.bar_forget_password, "field 'bar_forget_password'", TitleBar.class);
    target.edt_input_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_num, "field 'edt_input_phone_num'", EditText.class);
    // The description string is what the missing-view error reports if this required id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code' and method 'OnClick'");
    target.tvbtn_get_phone_code = Utils.castView(view, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code'", TextView.class);
    viewa2133 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_input_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_code, "field 'edt_input_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_the_next, "field 'tvbtn_the_next' and method 'OnClick'");
    target.tvbtn_the_next = Utils.castView(view, R.id.tvbtn_the_next, "field 'tvbtn_the_next'", TextView.class);
    viewa2134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.layout_verify_phone = Utils.findRequiredViewAsType(source, R.id.layout_verify_phone, "field 'layout_verify_phone'", LinearLayout.class);
    target.layout_input_new_password = Utils.findRequiredViewAsType(source, R.id.layout_input_new_password, "field 'layout_input_new_password'", LinearLayout.class);
    target.edt_input_new_password = Utils.findRequiredViewAsType(source, R.id.edt_input_new_password, "field 'edt_input_new_password'", EditText.class);
    // The submit button is bound only to the click method, so it is stored just in viewa2136.
    view = Utils.findRequiredView(source, R.id.tvbtn_submit, "method 'OnClick'");
    viewa2136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_forget_password = null;
    target.edt_input_phone_num = null;
    target.tvbtn_get_phone_code = null;
    target.edt_input_phone_code = null;
    target.tvbtn_the_next = null;
    target.layout_verify_phone = null;
    target.layout_input_new_password = null;
    target.edt_input_new_password = null;

    // The listeners are detached so the views stop referencing the activity through the forwarding
    // listeners.
    viewa2133.setOnClickListener(null);
    viewa2133 = null;
    viewa2134.setOnClickListener(null);
    viewa2134 = null;
    viewa2136.setOnClickListener(null);
    viewa2136 = null;
  }
}
