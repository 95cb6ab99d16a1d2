/*
 * Binds and releases PrivilegeActivity's annotated view fields. The constructor looks up each id
 * in a source view and casts it to the field's type, and unbind clears the same fields. The blocks
 * and lock icons are created in code, so they are not touched here.
 */
package com.cydabex.luping.tencent_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class PrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private PrivilegeActivity target;

  /**
   * Uses the window's decor view as the source, so the content view must already be set when this
   * runs.
   */
  public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the quoted field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ivPrivilegeHead = Utils.findRequiredViewAsType(source, R.id.iv_privilege_head, "field 'ivPrivilegeHead'", ImageView.class);
    target.tvPrivilegeName = Utils.findRequiredViewAsType(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'", TextView.class);
    target.ivPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.iv_privilege_level, "field 'ivPrivilegeLevel'", ImageView.class);
    target.tvPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.tv_privilege_level, "field 'tvPrivilegeLevel'", TextView.class);
    target.rlPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.rl_privilege_level, "field 'rlPrivilegeLevel'", LinearLayout.class);
    target.progressPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.progress_privilege_level, "field 'progressPrivilegeLevel'", ProgressBar.class);
    target.llUnblock = Utils.findRequiredViewAsType(source, R.id.ll_unblock, "field 'llUnblock'", LinearLayout.class);
    target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivilegeActivity target = this.target;
    // A second unbind fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.ll_back = null;
    target.ivPrivilegeHead = null;
    target.tvPrivilegeName = null;
    target.ivPrivilegeLevel = null;
    target.tvPrivilegeLevel = null;
    target.rlPrivilegeLevel = null;
    target.progressPrivilegeLevel = null;
    target.llUnblock = null;
    target.llBlock = null;
  }
}
