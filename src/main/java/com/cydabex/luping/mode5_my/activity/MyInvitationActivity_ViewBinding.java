/*
 * Binds MyInvitationActivity's empty-state views, title bar, list and invite button to the layout,
 * and forwards button clicks to MyOnClick; unbind reverses this. Every view is looked up as
 * required, so a missing id or a wrong type fails at bind time instead of leaving a null field.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class MyInvitationActivity_ViewBinding implements Unbinder {
  private MyInvitationActivity target;

  private View view7f0a0985;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Searches from the decor view, so ids anywhere in the activity window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.rl_my_invitation_list = Utils.findRequiredViewAsType(source, R.id.rl_my_invitation_list, "field 'rl_my_invitation_list'", RecyclerView.class);
    // The invite button is both a field and a click target. It is fetched once, cast to TextView,
    // and kept in view7f0a0985 for unbinding.
    view = Utils.findRequiredView(source, R.id.tvbtn_invitation, "field 'tvbtn_invitation' and method 'MyOnClick'");
    target.tvbtn_invitation = Utils.castView(view, R.id.tvbtn_invitation, "field 'tvbtn_invitation'", TextView.class);
    view7f0a0985 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // pending one. This adds to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIcon = null;
    target.emptyTv = null;
    target.emptyRl = null;
    target.bar_title = null;
    target.rl_my_invitation_list = null;
    target.tvbtn_invitation = null;

    // Detaching the listener removes the view's link back to the activity through the anonymous
    // class.
    view7f0a0985.setOnClickListener(null);
    view7f0a0985 = null;
  }
}
