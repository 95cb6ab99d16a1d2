/*
 * Connects AccountManagementActivity to its layout. It looks up the title bar and password label
 * into the activity's fields and attaches a tap listener to each of five rows that forwards the
 * tapped view to onViewClicked, where the view id picks the action. The row views are kept so
 * unbind can later detach their listeners and drop every reference to the activity.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View rlChangephone;

  private View rlChangepwd;

  private View rlCancellationAccount;

  private View rlChangeRole;

  private View rlExit;

  /**
   * Uses the window's decor view as the root, so every id must exist anywhere in the activity's
   * content.
   */
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error.
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.tv_changepwd = Utils.findRequiredViewAsType(source, R.id.tv_changepwd, "field 'tv_changepwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_changephone, "method 'onViewClicked'");
    rlChangephone = view;
    // A debouncing listener drops repeat taps that arrive in quick succession, so one fast double
    // tap cannot start a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepwd, "method 'onViewClicked'");
    rlChangepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation_account, "method 'onViewClicked'");
    rlCancellationAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_role, "method 'onViewClicked'");
    rlChangeRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    rlExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    // The target is nulled first, so a second unbind call hits this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.tv_changepwd = null;

    // Removing the listeners matters because each one captured the activity; without it the views
    // would keep the activity reachable after unbind.
    rlChangephone.setOnClickListener(null);
    rlChangephone = null;
    rlChangepwd.setOnClickListener(null);
    rlChangepwd = null;
    rlCancellationAccount.setOnClickListener(null);
    rlCancellationAccount = null;
    rlChangeRole.setOnClickListener(null);
    rlChangeRole = null;
    rlExit.setOnClickListener(null);
    rlExit = null;
  }
}
