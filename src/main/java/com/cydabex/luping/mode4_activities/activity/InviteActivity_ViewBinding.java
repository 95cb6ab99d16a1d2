/*
 * Finds the invite screen's views in a source view tree, stores them into the InviteActivity's
 * fields, and sends clicks from six of them to the activity's one onViewClicked handler. The
 * one-argument constructor searches the window's decor view, so it has to run after the activity
 * has set its content view. The six clickable views are also held here, so that unbind can detach
 * their listeners after it has nulled the activity's fields. unbind works once; a second call
 * throws.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also how a second unbind call is detected.
   */
  private InviteActivity target;

  /**
   * This and the next five fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View rlOpenRedbagView;

  private View tvInviteView;

  private View llInvitemoneyView;

  private View titleBarIvView;

  private View tvRuleView;

  private View llTixianView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // The decor view covers the whole window, so an id is found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent, and the quoted description goes into its
    // message. The view is found once as a plain View and then cast, so the same object serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_open_redbag, "field 'rlOpenRedbag' and method 'onViewClicked'");
    target.rlOpenRedbag = Utils.castView(view, R.id.rl_open_redbag, "field 'rlOpenRedbag'", RelativeLayout.class);
    rlOpenRedbagView = view;
    // The debouncing listener drops a second click that arrives before the first one's reset runs
    // on the main thread, so a quick double tap reaches onViewClicked once. All six listeners call
    // the same handler, which gets the clicked view p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, which throws if the
    // view has a different class.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvInvitenum = Utils.findRequiredViewAsType(source, R.id.tv_invitenum, "field 'tvInvitenum'", TextView.class);
    target.tvInvitemoney = Utils.findRequiredViewAsType(source, R.id.tv_invitemoney, "field 'tvInvitemoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitemoney, "field 'llInvitemoney' and method 'onViewClicked'");
    target.llInvitemoney = Utils.castView(view, R.id.ll_invitemoney, "field 'llInvitemoney'", LinearLayout.class);
    llInvitemoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitepick = Utils.findRequiredViewAsType(source, R.id.tv_invitepick, "field 'tvInvitepick'", TextView.class);
    target.rcInvitelist = Utils.findRequiredViewAsType(source, R.id.rc_invitelist, "field 'rcInvitelist'", RecyclerView.class);
    target.tvRedbagNum = Utils.findRequiredViewAsType(source, R.id.tv_redbag_num, "field 'tvRedbagNum'", UnreadCountTextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_iv, "field 'title_bar_iv' and method 'onViewClicked'");
    target.title_bar_iv = Utils.castView(view, R.id.title_bar_iv, "field 'title_bar_iv'", ImageView.class);
    titleBarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onViewClicked'");
    target.tv_rule = Utils.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'll_tixian' and method 'onViewClicked'");
    target.ll_tixian = Utils.castView(view, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
    llTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is bound last, so every earlier lookup must succeed before it is set.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure below still leaves this
    // binding marked as cleared.
    this.target = null;

    target.rlOpenRedbag = null;
    target.ivCode = null;
    target.tvInvite = null;
    target.marqueeView = null;
    target.tvInvitenum = null;
    target.tvInvitemoney = null;
    target.llInvitemoney = null;
    target.tvInvitepick = null;
    target.rcInvitelist = null;
    target.tvRedbagNum = null;
    target.tvEmpty = null;
    target.title_bar_iv = null;
    target.tv_rule = null;
    target.ll_tixian = null;
    target.webView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    rlOpenRedbagView.setOnClickListener(null);
    rlOpenRedbagView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    llInvitemoneyView.setOnClickListener(null);
    llInvitemoneyView = null;
    titleBarIvView.setOnClickListener(null);
    titleBarIvView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    llTixianView.setOnClickListener(null);
    llTixianView = null;
  }
}
