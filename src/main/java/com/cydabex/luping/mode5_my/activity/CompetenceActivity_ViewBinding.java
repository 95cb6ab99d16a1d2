/*
 * Fills CompetenceActivity's four view fields from its layout by resource id and nulls them again
 * on unbind. No click listeners are attached here. ButterKnife's Utils throws if any id is missing
 * or the view has another type.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class CompetenceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CompetenceActivity target;

  public CompetenceActivity_ViewBinding(CompetenceActivity target) {
    // Searching from the decor view covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CompetenceActivity_ViewBinding(CompetenceActivity target, View source) {
    this.target = target;

    target.rcWorktype = Utils.findRequiredViewAsType(source, R.id.rc_worktype, "field 'rcWorktype'", RecyclerView.class);
    target.tvAddnew = Utils.findRequiredViewAsType(source, R.id.tv_addnew, "field 'tvAddnew'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompetenceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.rcWorktype = null;
    target.tvAddnew = null;
    target.titlebar = null;
    target.emptyRl = null;
  }
}
