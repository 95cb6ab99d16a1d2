/*
 * Binds the group chat screen's content frame to its field by view id, searching the window's
 * decor view when no source view is passed. unbind clears the field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.cydabex.luping.mode1_home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tab_main_content view or that view is not a FrameLayout.
    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
  }
}
