/*
 * Binds the views of a RecordWorkFragment layout to that fragment's fields and sends clicks on
 * twelve views to the fragment's single onViewClicked method. The constructor finds each required
 * view under the given root and casts it where the fragment holds a typed field. It keeps every
 * clickable view in a field of its own and attaches a debouncing click listener that passes the
 * clicked View on. unbind undoes all of this: it nulls the fragment's fields, removes each
 * listener it attached and drops its own references. It works once per binding, and a second call
 * throws.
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

public class RecordWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is how unbind
   * detects a repeated call.
   */
  private RecordWorkFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; for the six
   * duration views the same object is also stored in a field of the fragment.
   */
  private View tvbtnDuration1View;
  private View tvbtnDuration2View;
  private View tvbtnDuration3View;
  private View tvbtnDuration4View;
  private View tvbtnDuration5View;
  private View tvbtnDuration6View;
  private View layoutSetTimeView;
  private View layoutBiaozhunView;
  private View layoutJiabanTimeView;
  private View tvbtnSaveAndReWriteView;
  private View tvbtnOnlySaveView;
  private View tvbtnModifyView;

  /**
   * source is the root searched for every id; all lookups are required, so a missing id or a wrong
   * type throws inside Utils, and fields assigned before that point stay assigned.
   */
  public RecordWorkFragment_ViewBinding(final RecordWorkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call; the quoted text is used only in the
    // exception message that names the field.
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    // Reused for each clickable lookup: the view is found once, then cast for the fragment's field
    // where there is one, and kept for unbind.
    View view;
    // The duration views are both fields and click targets, so they are found untyped with a
    // description naming both uses, then cast separately.
    view = Utils.findRequiredView(source, R.id.tvbtn_duration1, "field 'tvbtn_duration1' and method 'onViewClicked'");
    target.tvbtn_duration1 = Utils.castView(view, R.id.tvbtn_duration1, "field 'tvbtn_duration1'", TextView.class);
    tvbtnDuration1View = view;
    // The library's debouncing listener drops rapid repeat clicks and hands the clicked view to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_duration2, "field 'tvbtn_duration2' and method 'onViewClicked'");
    target.tvbtn_duration2 = Utils.castView(view, R.id.tvbtn_duration2, "field 'tvbtn_duration2'", TextView.class);
    tvbtnDuration2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_duration3, "field 'tvbtn_duration3' and method 'onViewClicked'");
    target.tvbtn_duration3 = Utils.castView(view, R.id.tvbtn_duration3, "field 'tvbtn_duration3'", TextView.class);
    tvbtnDuration3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_duration4, "field 'tvbtn_duration4' and method 'onViewClicked'");
    target.tvbtn_duration4 = Utils.castView(view, R.id.tvbtn_duration4, "field 'tvbtn_duration4'", TextView.class);
    tvbtnDuration4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_duration5, "field 'tvbtn_duration5' and method 'onViewClicked'");
    target.tvbtn_duration5 = Utils.castView(view, R.id.tvbtn_duration5, "field 'tvbtn_duration5'", TextView.class);
    tvbtnDuration5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_duration6, "field 'tvbtn_duration6' and method 'onViewClicked'");
    target.tvbtn_duration6 = Utils.castView(view, R.id.tvbtn_duration6, "field 'tvbtn_duration6'", TextView.class);
    tvbtnDuration6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without listeners, so unbind only has to null their fields.
    target.tv_jiaban_time = Utils.findRequiredViewAsType(source, R.id.tv_jiaban_time, "field 'tv_jiaban_time'", TextView.class);
    target.tv_biaozhun1 = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun1, "field 'tv_biaozhun1'", TextView.class);
    target.tv_biaozhun2 = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun2, "field 'tv_biaozhun2'", TextView.class);
    target.tv_all_gongzi = Utils.findRequiredViewAsType(source, R.id.tv_all_gongzi, "field 'tv_all_gongzi'", TextView.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.layout_bottom_btn1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn1, "field 'layout_bottom_btn1'", RelativeLayout.class);
    target.layout_bottom_btn2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn2, "field 'layout_bottom_btn2'", RelativeLayout.class);
    target.my_ScrollView = Utils.findRequiredViewAsType(source, R.id.my_ScrollView, "field 'my_ScrollView'", NestedScrollView.class);
    // The next six views are click targets only: the fragment has no field for them, and only this
    // object holds a reference to them.
    view = Utils.findRequiredView(source, R.id.layout_set_time, "method 'onViewClicked'");
    layoutSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_biaozhun, "method 'onViewClicked'");
    layoutBiaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiaban_time, "method 'onViewClicked'");
    layoutJiabanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_save_and_re_write, "method 'onViewClicked'");
    tvbtnSaveAndReWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_only_save, "method 'onViewClicked'");
    tvbtnOnlySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_modify, "method 'onViewClicked'");
    tvbtnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a second call
    // hits the null check and throws instead of touching the views again.
    RecordWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding onto views after its layout is gone.
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tvbtn_duration1 = null;
    target.tvbtn_duration2 = null;
    target.tvbtn_duration3 = null;
    target.tvbtn_duration4 = null;
    target.tvbtn_duration5 = null;
    target.tvbtn_duration6 = null;
    target.tv_jiaban_time = null;
    target.tv_biaozhun1 = null;
    target.tv_biaozhun2 = null;
    target.tv_all_gongzi = null;
    target.edt_remark = null;
    target.layout_bottom_btn1 = null;
    target.layout_bottom_btn2 = null;
    target.my_ScrollView = null;

    // The anonymous listeners capture target, so each one is removed before the reference is
    // dropped; otherwise the views would keep the fragment reachable through their listeners.
    tvbtnDuration1View.setOnClickListener(null);
    tvbtnDuration1View = null;
    tvbtnDuration2View.setOnClickListener(null);
    tvbtnDuration2View = null;
    tvbtnDuration3View.setOnClickListener(null);
    tvbtnDuration3View = null;
    tvbtnDuration4View.setOnClickListener(null);
    tvbtnDuration4View = null;
    tvbtnDuration5View.setOnClickListener(null);
    tvbtnDuration5View = null;
    tvbtnDuration6View.setOnClickListener(null);
    tvbtnDuration6View = null;
    layoutSetTimeView.setOnClickListener(null);
    layoutSetTimeView = null;
    layoutBiaozhunView.setOnClickListener(null);
    layoutBiaozhunView = null;
    layoutJiabanTimeView.setOnClickListener(null);
    layoutJiabanTimeView = null;
    tvbtnSaveAndReWriteView.setOnClickListener(null);
    tvbtnSaveAndReWriteView = null;
    tvbtnOnlySaveView.setOnClickListener(null);
    tvbtnOnlySaveView = null;
    tvbtnModifyView.setOnClickListener(null);
    tvbtnModifyView = null;
  }
}
