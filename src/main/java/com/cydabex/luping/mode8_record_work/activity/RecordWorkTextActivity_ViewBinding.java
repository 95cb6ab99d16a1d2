/*
 * Attaches the nine @BindView fields of RecordWorkTextActivity to layout views and sends clicks on
 * the back area, delete and modify views to its onViewClicked. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain all twelve ids. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls every
 * field and clears target, so calling it a second time throws IllegalStateException.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;

public class RecordWorkTextActivity_ViewBinding implements Unbinder {
  private RecordWorkTextActivity target;

  /**
   * Holds the back-area view only so unbind can detach its listener; view7f0a0979 and view7f0a0989
   * do the same for the delete and modify views.
   */
  private View view7f0a03e6;

  private View view7f0a0979;

  private View view7f0a0989;

  @UiThread
  public RecordWorkTextActivity_ViewBinding(RecordWorkTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordWorkTextActivity_ViewBinding(final RecordWorkTextActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn; its current value is copied to a field
    // before the next lookup overwrites it.
    View view;
    target.tv_jin_e = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tv_jin_e'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_shangban_time = Utils.findRequiredViewAsType(source, R.id.tv_shangban_time, "field 'tv_shangban_time'", TextView.class);
    target.tv_jiaban_time = Utils.findRequiredViewAsType(source, R.id.tv_jiaban_time, "field 'tv_jiaban_time'", TextView.class);
    target.tv_biaozhun_shangban = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun_shangban, "field 'tv_biaozhun_shangban'", TextView.class);
    target.tv_biaozhun_jiaban = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun_jiaban, "field 'tv_biaozhun_jiaban'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.gv_circle_photos = Utils.findRequiredViewAsType(source, R.id.gv_circle_photos, "field 'gv_circle_photos'", NoScrollableGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_page_break, "method 'onViewClicked'");
    view7f0a03e6 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap on delete cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_delete, "method 'onViewClicked'");
    view7f0a0979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_modify, "method 'onViewClicked'");
    view7f0a0989 = view;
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
    RecordWorkTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jin_e = null;
    target.tv_time = null;
    target.tv_pro_name = null;
    target.tv_shangban_time = null;
    target.tv_jiaban_time = null;
    target.tv_biaozhun_shangban = null;
    target.tv_biaozhun_jiaban = null;
    target.tv_remark = null;
    target.gv_circle_photos = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture the activity.
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
    view7f0a0979.setOnClickListener(null);
    view7f0a0979 = null;
    view7f0a0989.setOnClickListener(null);
    view7f0a0989 = null;
  }
}
