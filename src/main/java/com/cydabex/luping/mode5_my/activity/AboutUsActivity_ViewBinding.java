/*
 * Butter Knife binding for AboutUsActivity. The constructor assigns the five view fields from the
 * source tree and attaches a debounced click listener on the phone row that calls onViewClicked.
 * unbind clears them once.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

/**
 * Binds AboutUsActivity's views and routes the phone row to onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * Held so unbind can detach the listener; the row itself is not a field of the activity.
   */
  private View rlPhoneClickView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.bar_about_us_title = Utils.findRequiredViewAsType(source, R.id.bar_about_us_title, "field 'bar_about_us_title'", TitleBar.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_about_us_title = null;
    target.tv_version = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_qq = null;

    // Removing the listener drops its reference to the activity, which it holds through the
    // captured target.
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
  }
}
