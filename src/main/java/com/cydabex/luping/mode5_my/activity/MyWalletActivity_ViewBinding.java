/*
 * Binds MyWalletActivity's views and click handlers for Butter Knife. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. It also attaches
 * debouncing listeners to four views, and all four forward to the activity's single onViewClicked
 * method. unbind nulls those fields and detaches the listeners, and it may run only once per
 * binding.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners later. Of
   * these views, only tv_recharge_rules is also an activity field.
   */
  private View viewRechargeRules;

  private View viewTvbtnDetails;

  private View viewLlCustomMoney;

  private View viewTvbtnRecharge;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.tv_jinbi_edu = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_edu, "field 'tv_jinbi_edu'", TextView.class);
    target.rl_pay_list = Utils.findRequiredViewAsType(source, R.id.rl_pay_list, "field 'rl_pay_list'", RecyclerView.class);
    target.tv_custom_value = Utils.findRequiredViewAsType(source, R.id.tv_custom_value, "field 'tv_custom_value'", TextView.class);
    // findRequiredView throws if the id is absent. The description string is used only to name the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_recharge_rules, "field 'tv_recharge_rules' and method 'onViewClicked'");
    target.tv_recharge_rules = Utils.castView(view, R.id.tv_recharge_rules, "field 'tv_recharge_rules'", TextView.class);
    viewRechargeRules = view;
    // All four listeners share one handler, so onViewClicked must switch on the view id. The
    // debouncing base drops a repeat click that arrives before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_details, "method 'onViewClicked'");
    viewTvbtnDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_money, "method 'onViewClicked'");
    viewLlCustomMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_recharge, "method 'onViewClicked'");
    viewTvbtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is cleared before anything else, so a second unbind call hits this check and throws
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.tv_jinbi_edu = null;
    target.rl_pay_list = null;
    target.tv_custom_value = null;
    target.tv_recharge_rules = null;

    viewRechargeRules.setOnClickListener(null);
    viewRechargeRules = null;
    viewTvbtnDetails.setOnClickListener(null);
    viewTvbtnDetails = null;
    viewLlCustomMoney.setOnClickListener(null);
    viewLlCustomMoney = null;
    viewTvbtnRecharge.setOnClickListener(null);
    viewTvbtnRecharge = null;
  }
}
