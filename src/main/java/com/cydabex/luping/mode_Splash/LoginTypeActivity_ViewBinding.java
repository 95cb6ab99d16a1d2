/*
 * Connects LoginTypeActivity's annotated fields and clicks to its views. The constructor looks up
 * each view under source, casts it to the field's type and stores it on the target. For the five
 * clickable views it also keeps a private reference and installs a listener that forwards the
 * click to LoginBtn. unbind reverses all of this and may run only once per instance.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  private View oneClickLoginView;

  private View passwordLoginView;

  private View wxLoginImgView;

  private View gouxuanView;

  private View contactServiceView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * inflated the layout.
   */
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_login_tishi = Utils.findRequiredViewAsType(source, R.id.tv_login_tishi, "field 'tv_login_tishi'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.layout_one_click_login, "field 'layout_one_click_login' and method 'LoginBtn'");
    target.layout_one_click_login = Utils.castView(view, R.id.layout_one_click_login, "field 'layout_one_click_login'", TextView.class);
    oneClickLoginView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls LoginBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_password_login, "field 'layout_password_login' and method 'LoginBtn'");
    target.layout_password_login = Utils.castView(view, R.id.layout_password_login, "field 'layout_password_login'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_img, "field 'wx_login_img' and method 'LoginBtn'");
    target.wx_login_img = Utils.castView(view, R.id.wx_login_img, "field 'wx_login_img'", ImageView.class);
    wxLoginImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gouxuan, "field 'layout_gouxuan' and method 'LoginBtn'");
    target.layout_gouxuan = Utils.castView(view, R.id.layout_gouxuan, "field 'layout_gouxuan'", RelativeLayout.class);
    gouxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtn(p0);
      }
    });
    // imgbtn_gouxuan is only bound as a field; its taps reach LoginBtn through the enclosing
    // layout_gouxuan.
    target.imgbtn_gouxuan = Utils.findRequiredViewAsType(source, R.id.imgbtn_gouxuan, "field 'imgbtn_gouxuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_contact_service, "field 'layout_contact_service' and method 'LoginBtn'");
    target.layout_contact_service = Utils.castView(view, R.id.layout_contact_service, "field 'layout_contact_service'", RelativeLayout.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeActivity target = this.target;
    // A null target marks bindings already released, so a second unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_tishi = null;
    target.layout_one_click_login = null;
    target.layout_password_login = null;
    target.wx_login_img = null;
    target.layout_gouxuan = null;
    target.imgbtn_gouxuan = null;
    target.layout_contact_service = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    oneClickLoginView.setOnClickListener(null);
    oneClickLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    wxLoginImgView.setOnClickListener(null);
    wxLoginImgView = null;
    gouxuanView.setOnClickListener(null);
    gouxuanView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
