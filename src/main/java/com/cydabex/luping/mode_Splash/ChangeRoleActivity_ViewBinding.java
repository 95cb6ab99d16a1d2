/*
 * Looks up ChangeRoleActivity's title bar in a view tree, stores it in the activity's @BindView
 * field, and clears that field again on unbind.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ChangeRoleActivity_ViewBinding implements Unbinder {
  private ChangeRoleActivity target;

  public ChangeRoleActivity_ViewBinding(ChangeRoleActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRoleActivity_ViewBinding(ChangeRoleActivity target, View source) {
    this.target = target;

    target.bar_fast_register = Utils.findRequiredViewAsType(source, R.id.bar_fast_register, "field 'bar_fast_register'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ChangeRoleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_fast_register = null;
  }
}
