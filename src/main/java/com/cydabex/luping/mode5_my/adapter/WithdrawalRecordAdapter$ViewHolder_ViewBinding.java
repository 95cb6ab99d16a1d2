/*
 * Connects the fields of WithdrawalRecordAdapter.ViewHolder to their views for ButterKnife;
 * ButterKnife.bind(this, view) in that holder's constructor finds this class by its name. The
 * constructor looks up each id in the row view and fails if a view is missing or has the wrong
 * type. unbind clears the fields and may run only once.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class WithdrawalRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawalRecordAdapter.ViewHolder target;

  public WithdrawalRecordAdapter$ViewHolder_ViewBinding(WithdrawalRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_billTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_billTypeStr, "field 'tv_billTypeStr'", TextView.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordAdapter.ViewHolder target = this.target;
    // On a second unbind, target is already null, so the call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_billTypeStr = null;
    target.tv_jine = null;
    target.tv_time = null;
    target.tv_status = null;
    target.layout_content = null;
  }
}
