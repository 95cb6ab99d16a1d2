/*
 * Fills GoldDetailsActivity's bar_title from a root view by id, failing at bind time if the view
 * is missing or has another type. With only the activity given, the window's decor view is used as
 * the root. unbind nulls the field.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class GoldDetailsActivity_ViewBinding implements Unbinder {
  private GoldDetailsActivity target;

  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity target, View source) {
    this.target = target;

    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    GoldDetailsActivity target = this.target;
    // The target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
  }
}
