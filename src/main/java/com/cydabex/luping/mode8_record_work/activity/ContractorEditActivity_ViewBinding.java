/*
 * Puts three views from ContractorEditActivity's layout into that activity's fields and clears
 * them again. Each id is looked up under the given root, and the lookup fails if the view is
 * missing or has the wrong type. A second unbind throws IllegalStateException, because target is
 * set to null before the fields are cleared.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class ContractorEditActivity_ViewBinding implements Unbinder {
  private ContractorEditActivity target;

  public ContractorEditActivity_ViewBinding(ContractorEditActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContractorEditActivity_ViewBinding(ContractorEditActivity target, View source) {
    this.target = target;

    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
    target.layout_page_break = Utils.findRequiredViewAsType(source, R.id.layout_page_break, "field 'layout_page_break'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractorEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
    target.layout_page_break = null;
    target.tv_title = null;
  }
}
