/*
 * Binds ShortVideoUserActivity's bound fields from a root view with ButterKnife and sends clicks
 * on iv_head and toolbar_back to onViewClicked. It keeps those two views in private fields so
 * unbind can detach their listeners after clearing the target's fields. unbind may run only once.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;

public class ShortVideoUserActivity_ViewBinding implements Unbinder {
  private ShortVideoUserActivity target;

  /**
   * Kept so unbind can remove the iv_head listener after target.iv_head is nulled; the field below
   * does the same for toolbar_back.
   */
  private View view7f0a0379;

  private View view7f0a06fc;

  public ShortVideoUserActivity_ViewBinding(ShortVideoUserActivity target) {
    // Searches the whole window through its decor view, so setContentView must run first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoUserActivity_ViewBinding(final ShortVideoUserActivity target, View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // Found once, then stored both in the field and here, so that the same View gets the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view7f0a0379 = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on the avatar starts at
    // most one enlarge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.appBar_layout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'appBar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout_title_btn = Utils.findRequiredViewAsType(source, R.id.tablayout_title_btn, "field 'tablayout_title_btn'", TabLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onViewClicked'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    view7f0a06fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoUserActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.appBar_layout = null;
    target.toolbar = null;
    target.tablayout_title_btn = null;
    target.toolbar_title = null;
    target.toolbar_back = null;

    // Listeners are detached through the kept views, since the target's fields are already null.
    view7f0a0379.setOnClickListener(null);
    view7f0a0379 = null;
    view7f0a06fc.setOnClickListener(null);
    view7f0a06fc = null;
  }
}
