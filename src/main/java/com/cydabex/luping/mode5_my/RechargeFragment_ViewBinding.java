/*
 * Binds RechargeFragment's five view fields by id from the inflated layout and clears them again
 * on unbind. The constructor fails if any id is missing or has the wrong view type. unbind may run
 * only once, since it drops its target reference and throws on a second call.
 */
package com.cydabex.luping.mode5_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view is reported
    // against that field.
    target.rlGoldList = Utils.findRequiredViewAsType(source, R.id.rl_gold_list, "field 'rlGoldList'", RecyclerView.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.rlGoldList = null;
    target.emptyIcon = null;
    target.emptyTv = null;
    target.emptyRl = null;
    target.refresh = null;
  }
}
