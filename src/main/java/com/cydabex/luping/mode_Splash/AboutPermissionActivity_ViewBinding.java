/*
 * Connects AboutPermissionActivity's three annotated view fields and its two click bindings to
 * views found under a given root. The constructor looks up each required view by id, failing if
 * one is absent or has the wrong type. It keeps the two clickable views and routes their clicks to
 * MyOnClick through a debouncing listener. unbind undoes all of this once: it clears the fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class AboutPermissionActivity_ViewBinding implements Unbinder {
  private AboutPermissionActivity target;

  private View view7f0a0994;

  private View view7f0a0972;

  @UiThread
  public AboutPermissionActivity_ViewBinding(AboutPermissionActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutPermissionActivity_ViewBinding(final AboutPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.lst_premission = Utils.findRequiredViewAsType(source, R.id.lst_premission, "field 'lst_premission'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_submit, "field 'tvbtn_submit' and method 'MyOnClick'");
    target.tvbtn_submit = Utils.castView(view, R.id.tvbtn_submit, "field 'tvbtn_submit'", TextView.class);
    view7f0a0994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_cancel, "field 'tvbtn_cancel' and method 'MyOnClick'");
    target.tvbtn_cancel = Utils.castView(view, R.id.tvbtn_cancel, "field 'tvbtn_cancel'", TextView.class);
    view7f0a0972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_premission = null;
    target.tvbtn_submit = null;
    target.tvbtn_cancel = null;

    // Removing the listeners drops their hold on the activity, which they capture through target.
    view7f0a0994.setOnClickListener(null);
    view7f0a0994 = null;
    view7f0a0972.setOnClickListener(null);
    view7f0a0972 = null;
  }
}
