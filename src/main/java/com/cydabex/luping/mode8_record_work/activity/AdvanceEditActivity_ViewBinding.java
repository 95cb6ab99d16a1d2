/*
 * Binds AdvanceEditActivity's tabMainContent and layout_page_break fields to the views with
 * matching ids, and clears them on unbind.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class AdvanceEditActivity_ViewBinding implements Unbinder {
  private AdvanceEditActivity target;

  public AdvanceEditActivity_ViewBinding(AdvanceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceEditActivity_ViewBinding(AdvanceEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view is not the expected
    // class.
    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
    target.layout_page_break = Utils.findRequiredViewAsType(source, R.id.layout_page_break, "field 'layout_page_break'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceEditActivity target = this.target;
    // unbind may run only once per binding, because a second call finds target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
    target.layout_page_break = null;
  }
}
