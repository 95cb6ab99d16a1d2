/*
 * Looks up the cancellation screen's views in a root view, stores them in CancellationActivity's
 * fields, and routes clicks on the code-request and submit buttons to the activity's
 * onViewClicked. Lookups fail at once on a missing id or a wrong view type. The two clickable
 * views are kept here so unbind can detach their listeners, and unbind clears every reference and
 * may run only once.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View tvbtn_get_phone_codeView;
  private View tvbtn_submit_quick_loginView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.edt_input_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_num, "field 'edt_input_phone_num'", EditText.class);
    View view;
    // One lookup fills the field and also receives the click listener; the description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code' and method 'onViewClicked'");
    target.tvbtn_get_phone_code = Utils.castView(view, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code'", TextView.class);
    tvbtn_get_phone_codeView = view;
    // Both listeners call the same handler, which tells the buttons apart by view id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input is bound as a field only; it has no click handling.
    target.edt_input_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_code, "field 'edt_input_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login' and method 'onViewClicked'");
    target.tvbtn_submit_quick_login = Utils.castView(view, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login'", TextView.class);
    tvbtn_submit_quick_loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.edt_input_phone_num = null;
    target.tvbtn_get_phone_code = null;
    target.edt_input_phone_code = null;
    target.tvbtn_submit_quick_login = null;

    // Listeners are removed before the references are dropped, so the views no longer point at
    // listeners that hold the activity.
    tvbtn_get_phone_codeView.setOnClickListener(null);
    tvbtn_get_phone_codeView = null;
    tvbtn_submit_quick_loginView.setOnClickListener(null);
    tvbtn_submit_quick_loginView = null;
  }
}
