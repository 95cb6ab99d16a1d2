/*
 * Binds NewUserAgreementActivity's title bar and progress web view for Butter Knife. The
 * constructor finds both required views under the root, by default the window's decor view, and
 * stores them in the activity's fields. It throws if either id is missing or of the wrong type,
 * and unbind nulls the fields again.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.view.ProgressWebView;
import com.cydabex.luping.mode_common.view.TitleBar;

public class NewUserAgreementActivity_ViewBinding implements Unbinder {
  private NewUserAgreementActivity target;

  @UiThread
  public NewUserAgreementActivity_ViewBinding(NewUserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserAgreementActivity_ViewBinding(NewUserAgreementActivity target, View source) {
    this.target = target;

    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.pweb_activities = Utils.findRequiredViewAsType(source, R.id.pweb_activities, "field 'pweb_activities'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserAgreementActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.pweb_activities = null;
  }
}
