/*
 * Fills the three view fields of ExchangeRecordsActivity by id from a root view, using
 * Utils.findRequiredViewAsType so that a missing view or a wrong type fails at bind time. unbind
 * nulls those fields and drops the stored activity.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ExchangeRecordsActivity_ViewBinding implements Unbinder {
  private ExchangeRecordsActivity target;

  public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target) {
    // With only the activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rl_exchange_records_list = Utils.findRequiredViewAsType(source, R.id.rl_exchange_records_list, "field 'rl_exchange_records_list'", RecyclerView.class);
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rl_exchange_records_list = null;
    target.empty_rl = null;
  }
}
