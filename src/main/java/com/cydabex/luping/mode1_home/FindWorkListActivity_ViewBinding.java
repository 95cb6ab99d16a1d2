/*
 * Binds the activity's content frame and title bar to its fields by view id, and clears both again
 * on unbind. A lookup fails at bind time if the layout lacks either view or has it as another
 * type.
 */
package com.cydabex.luping.mode1_home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class FindWorkListActivity_ViewBinding implements Unbinder {
  private FindWorkListActivity target;

  public FindWorkListActivity_ViewBinding(FindWorkListActivity target) {
    // With no source view given, lookups search the window's decor view, which is the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FindWorkListActivity_ViewBinding(FindWorkListActivity target, View source) {
    this.target = target;

    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FindWorkListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
    target.titleBar = null;
  }
}
