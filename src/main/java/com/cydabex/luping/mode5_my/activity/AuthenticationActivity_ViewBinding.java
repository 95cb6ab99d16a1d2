package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

/**
 * Binds AuthenticationActivity's views. The submit button and tv_call both route to MyOnClick,
 * which tells them apart by id.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View submitAuthenticationView;
  private View callView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The decor view is the lookup root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    target.bar_authentication_title = Utils.findRequiredViewAsType(source, R.id.bar_authentication_title, "field 'bar_authentication_title'", TitleBar.class);
    target.edt_input_name = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edt_input_name'", EditText.class);
    target.edt_input_id_num = Utils.findRequiredViewAsType(source, R.id.edt_input_id_num, "field 'edt_input_id_num'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvbtn_submit_authentication, "field 'tvbtn_submit_authentication' and method 'MyOnClick'");
    target.tvbtn_submit_authentication = Utils.castView(view, R.id.tvbtn_submit_authentication, "field 'tvbtn_submit_authentication'", TextView.class);
    submitAuthenticationView = view;
    // The listener captures target. Rapid repeat taps are collapsed before they reach MyOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    // tvbtn_tishi_info is bound only as a field and gets no click listener here.
    target.tvbtn_tishi_info = Utils.findRequiredViewAsType(source, R.id.tvbtn_tishi_info, "field 'tvbtn_tishi_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'MyOnClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Throws on a second unbind, since target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_authentication_title = null;
    target.edt_input_name = null;
    target.edt_input_id_num = null;
    target.tvbtn_submit_authentication = null;
    target.tvbtn_tishi_info = null;
    target.tv_call = null;

    // Removing the listeners drops the views' references to the activity.
    submitAuthenticationView.setOnClickListener(null);
    submitAuthenticationView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
