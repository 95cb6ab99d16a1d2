/*
 * Binds AdvanceTextActivity's six display fields to their views. It routes taps on the back row,
 * the delete button and the modify button to onViewClicked, which tells them apart by view id. The
 * three clicked views are kept in fields so that unbind can detach their listeners later.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;

public class AdvanceTextActivity_ViewBinding implements Unbinder {
  private AdvanceTextActivity target;

  /**
   * Held so unbind can remove the click listeners; without these references the views would keep
   * calling into a torn-down activity.
   */
  private View pageBreakView;
  private View deleteView;
  private View modifyView;

  public AdvanceTextActivity_ViewBinding(AdvanceTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceTextActivity_ViewBinding(final AdvanceTextActivity target, View source) {
    this.target = target;

    target.tv_jin_e = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tv_jin_e'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_yuzhi_type = Utils.findRequiredViewAsType(source, R.id.tv_yuzhi_type, "field 'tv_yuzhi_type'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.gv_circle_photos = Utils.findRequiredViewAsType(source, R.id.gv_circle_photos, "field 'gv_circle_photos'", NoScrollableGridView.class);
    View view;
    // findRequiredView throws if the id is absent, so all three clickable ids must exist in the
    // layout even though the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.layout_page_break, "method 'onViewClicked'");
    pageBreakView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, which keeps a double tap from acting twice, for example by starting
    // AdvanceEditActivity two times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_modify, "method 'onViewClicked'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jin_e = null;
    target.tv_time = null;
    target.tv_pro_name = null;
    target.tv_yuzhi_type = null;
    target.tv_remark = null;
    target.gv_circle_photos = null;

    // Listeners are cleared before the view references are dropped, because otherwise the views
    // would still hold listeners that point at target.
    pageBreakView.setOnClickListener(null);
    pageBreakView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
