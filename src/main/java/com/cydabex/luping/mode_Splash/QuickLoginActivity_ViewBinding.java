/*
 * Finds QuickLoginActivity's views in a view tree and stores them in its fields. It sends clicks
 * on the code button, the submit button and the contact-service layout to the activity's OnClick.
 * A missing id or a wrong view type makes the constructor fail. unbind nulls the fields, removes
 * the three listeners and can only be called once.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked so that a second call throws.
   */
  private QuickLoginActivity target;

  /**
   * Holds the code button so that unbind can remove its listener. The next two fields do the same
   * for the submit button and the contact-service layout.
   */
  private View view7f0a0984;

  private View view7f0a0996;

  private View view7f0a03c6;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    target.edt_input_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_num, "field 'edt_input_phone_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code' and method 'OnClick'");
    target.tvbtn_get_phone_code = Utils.castView(view, R.id.tvbtn_get_phone_code, "field 'tvbtn_get_phone_code'", TextView.class);
    view7f0a0984 = view;
    // A debounced listener. All three clickable views call the same OnClick, which tells them
    // apart with a switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_input_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_code, "field 'edt_input_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login' and method 'OnClick'");
    target.tvbtn_submit_quick_login = Utils.castView(view, R.id.tvbtn_submit_quick_login, "field 'tvbtn_submit_quick_login'", TextView.class);
    view7f0a0996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bar_quick_login = Utils.findRequiredViewAsType(source, R.id.bar_quick_login, "field 'bar_quick_login'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.layout_contact_service, "field 'layout_contact_service' and method 'OnClick'");
    target.layout_contact_service = Utils.castView(view, R.id.layout_contact_service, "field 'layout_contact_service'", RelativeLayout.class);
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A repeated unbind stops here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_input_phone_num = null;
    target.tvbtn_get_phone_code = null;
    target.edt_input_phone_code = null;
    target.tvbtn_submit_quick_login = null;
    target.bar_quick_login = null;
    target.layout_contact_service = null;
    target.main_ll = null;

    // Removes the listeners so these views no longer call into the activity after unbinding.
    view7f0a0984.setOnClickListener(null);
    view7f0a0984 = null;
    view7f0a0996.setOnClickListener(null);
    view7f0a0996 = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
  }
}
