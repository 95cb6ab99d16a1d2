/*
 * Connects ContractorTextActivity to its layout. Seven display views are looked up by id and
 * assigned to the activity's fields. The back, delete and modify views get click listeners that
 * all forward to onViewClicked, which tells them apart by view id. Each lookup fails if the view
 * is missing or has the wrong type.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;

public class ContractorTextActivity_ViewBinding implements Unbinder {
  private ContractorTextActivity target;

  /**
   * view2131362790, view2131364217 and view2131364233 keep the back, delete and modify views, so
   * unbind can still remove their listeners after the activity fields are cleared.
   */
  private View view2131362790;

  private View view2131364217;

  private View view2131364233;

  public ContractorTextActivity_ViewBinding(ContractorTextActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContractorTextActivity_ViewBinding(final ContractorTextActivity target, View source) {
    this.target = target;

    View view;
    target.tv_jin_e = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tv_jin_e'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_gongcheng_liang = Utils.findRequiredViewAsType(source, R.id.tv_gongcheng_liang, "field 'tv_gongcheng_liang'", TextView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    target.gv_circle_photos = Utils.findRequiredViewAsType(source, R.id.gv_circle_photos, "field 'gv_circle_photos'", NoScrollableGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_page_break, "method 'onViewClicked'");
    view2131362790 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap does not
    // open two dialogs or editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_delete, "method 'onViewClicked'");
    view2131364217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_modify, "method 'onViewClicked'");
    view2131364233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can only be called once: target is set to null first, so a second call throws. The three click
   * views are detached so they no longer refer to the activity.
   */
  @Override
  public void unbind() {
    ContractorTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jin_e = null;
    target.tv_time = null;
    target.tv_pro_name = null;
    target.tv_remark = null;
    target.tv_gongcheng_liang = null;
    target.tv_danjia = null;
    target.gv_circle_photos = null;

    view2131362790.setOnClickListener(null);
    view2131362790 = null;
    view2131364217.setOnClickListener(null);
    view2131364217 = null;
    view2131364233.setOnClickListener(null);
    view2131364233 = null;
  }
}
