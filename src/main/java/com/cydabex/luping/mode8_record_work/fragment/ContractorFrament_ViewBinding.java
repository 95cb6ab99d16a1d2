/*
 * ButterKnife binding for ContractorFrament. The constructor looks up each required view in source
 * by id and stores the typed ones in the fragment's fields. It gives five clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those five views are kept only
 * in this object so that unbind can detach their listeners. unbind nulls the fragment fields and
 * listeners, and the call order is construct once, unbind once: a second unbind throws
 * IllegalStateException.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

/**
 * Binds ContractorFrament's views and click handlers to a layout, and unbind reverses this.
 */
public class ContractorFrament_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private ContractorFrament target;

  /**
   * Held here, not on the fragment, so unbind can still reach the view to remove its listener.
   */
  private View tvbtnSaveAndReWriteView;

  private View tvbtnOnlySaveView;

  private View tvbtnModifyView;

  private View layoutSetTimeView;

  private View layoutDanweiView;

  /**
   * If any required id is missing or has the wrong type, the constructor throws. Fields and
   * listeners set before that point stay in place.
   */
  public ContractorFrament_ViewBinding(final ContractorFrament target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message carries the quoted description, naming the field that
    // could not be bound.
    target.tv_yuzhi = Utils.findRequiredViewAsType(source, R.id.tv_yuzhi, "field 'tv_yuzhi'", TextView.class);
    target.tv_surplus_money = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'tv_surplus_money'", TextView.class);
    target.edt_danjia = Utils.findRequiredViewAsType(source, R.id.edt_danjia, "field 'edt_danjia'", EditText.class);
    target.edt_gongchengliang = Utils.findRequiredViewAsType(source, R.id.edt_gongchengliang, "field 'edt_gongchengliang'", EditText.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    target.tv_qy_danwei = Utils.findRequiredViewAsType(source, R.id.tv_qy_danwei, "field 'tv_qy_danwei'", TextView.class);
    target.edt_all_money = Utils.findRequiredViewAsType(source, R.id.edt_all_money, "field 'edt_all_money'", EditText.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.layout_bottom_btn1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn1, "field 'layout_bottom_btn1'", RelativeLayout.class);
    target.layout_bottom_btn2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn2, "field 'layout_bottom_btn2'", RelativeLayout.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.my_ScrollView = Utils.findRequiredViewAsType(source, R.id.my_ScrollView, "field 'my_ScrollView'", NestedScrollView.class);
    // All five click views route to the one onViewClicked, which must tell them apart by the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tvbtn_save_and_re_write, "method 'onViewClicked'");
    tvbtnSaveAndReWriteView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it by a posted task. A second tap on any bound view before that task runs is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_only_save, "method 'onViewClicked'");
    tvbtnOnlySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_modify, "method 'onViewClicked'");
    tvbtnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_time, "method 'onViewClicked'");
    layoutSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_danwei, "method 'onViewClicked'");
    layoutDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractorFrament target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the instance is marked unbound even though the fields are
    // nulled afterwards through the local copy.
    this.target = null;

    target.tv_yuzhi = null;
    target.tv_surplus_money = null;
    target.edt_danjia = null;
    target.edt_gongchengliang = null;
    target.tv_danwei = null;
    target.tv_danjia = null;
    target.tv_qy_danwei = null;
    target.edt_all_money = null;
    target.tv_time1 = null;
    target.layout_bottom_btn1 = null;
    target.layout_bottom_btn2 = null;
    target.edt_remark = null;
    target.tv_time2 = null;
    target.my_ScrollView = null;

    // Removing each listener drops the anonymous listener that captured target. Without it, the
    // views would keep the fragment reachable after unbind.
    tvbtnSaveAndReWriteView.setOnClickListener(null);
    tvbtnSaveAndReWriteView = null;
    tvbtnOnlySaveView.setOnClickListener(null);
    tvbtnOnlySaveView = null;
    tvbtnModifyView.setOnClickListener(null);
    tvbtnModifyView = null;
    layoutSetTimeView.setOnClickListener(null);
    layoutSetTimeView = null;
    layoutDanweiView.setOnClickListener(null);
    layoutDanweiView = null;
  }
}

