/*
 * ButterKnife binding for AdvanceFrament. The constructor assigns each bound field from the
 * inflated view, with Utils.findRequired… failing if an id is missing, and attaches debouncing
 * click listeners that forward to onRbViewClicked or onViewClicked. It keeps a reference to every
 * clicked view so unbind can detach the listeners later. unbind nulls the fragment's fields and
 * those references, and a second call throws IllegalStateException.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class AdvanceFrament_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private AdvanceFrament target;

  /**
   * Kept only so unbind can remove listeners; these four radio buttons are also assigned to fields
   * in the fragment.
   */
  private View rbBtn1View;

  private View rbBtn2View;

  private View rbBtn3View;

  private View rbBtn4View;

  /**
   * The date row and the three action buttons have no field in the fragment, so this class holds
   * the only reference to them.
   */
  private View layoutSetTimeView;

  private View tvbtnSaveAndReWriteView;

  private View tvbtnOnlySaveView;

  private View tvbtnModifyView;

  public AdvanceFrament_ViewBinding(final AdvanceFrament target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.edt_advance = Utils.findRequiredViewAsType(source, R.id.edt_advance, "field 'edt_advance'", EditText.class);
    target.tv_all_advance = Utils.findRequiredViewAsType(source, R.id.tv_all_advance, "field 'tv_all_advance'", TextView.class);
    target.rg_yuzhi_gp = Utils.findRequiredViewAsType(source, R.id.rg_yuzhi_gp, "field 'rg_yuzhi_gp'", RadioGroup.class);
    // The description names both the field and the method so a missing id explains both uses.
    view = Utils.findRequiredView(source, R.id.rb_btn_1, "field 'rb_btn_1' and method 'onRbViewClicked'");
    target.rb_btn_1 = Utils.castView(view, R.id.rb_btn_1, "field 'rb_btn_1'", RadioButton.class);
    rbBtn1View = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its reset runs on the
    // main thread, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_btn_2, "field 'rb_btn_2' and method 'onRbViewClicked'");
    target.rb_btn_2 = Utils.castView(view, R.id.rb_btn_2, "field 'rb_btn_2'", RadioButton.class);
    rbBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_btn_3, "field 'rb_btn_3' and method 'onRbViewClicked'");
    target.rb_btn_3 = Utils.castView(view, R.id.rb_btn_3, "field 'rb_btn_3'", RadioButton.class);
    rbBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_btn_4, "field 'rb_btn_4' and method 'onRbViewClicked'");
    target.rb_btn_4 = Utils.castView(view, R.id.rb_btn_4, "field 'rb_btn_4'", RadioButton.class);
    rbBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbViewClicked(p0);
      }
    });
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.layout_bottom_btn1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn1, "field 'layout_bottom_btn1'", RelativeLayout.class);
    target.layout_bottom_btn2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn2, "field 'layout_bottom_btn2'", RelativeLayout.class);
    target.my_ScrollView = Utils.findRequiredViewAsType(source, R.id.my_ScrollView, "field 'my_ScrollView'", NestedScrollView.class);
    // Looked up only for its click, which opens the date picker in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_set_time, "method 'onViewClicked'");
    layoutSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three action buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvbtn_save_and_re_write, "method 'onViewClicked'");
    tvbtnSaveAndReWriteView = view;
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
  }

  @Override
  public void unbind() {
    AdvanceFrament target = this.target;
    // Guards against a second unbind, for example from a repeated onDestroyView call on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the view tree.
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.edt_advance = null;
    target.tv_all_advance = null;
    target.rg_yuzhi_gp = null;
    target.rb_btn_1 = null;
    target.rb_btn_2 = null;
    target.rb_btn_3 = null;
    target.rb_btn_4 = null;
    target.edt_remark = null;
    target.layout_bottom_btn1 = null;
    target.layout_bottom_btn2 = null;
    target.my_ScrollView = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the fragment.
    rbBtn1View.setOnClickListener(null);
    rbBtn1View = null;
    rbBtn2View.setOnClickListener(null);
    rbBtn2View = null;
    rbBtn3View.setOnClickListener(null);
    rbBtn3View = null;
    rbBtn4View.setOnClickListener(null);
    rbBtn4View = null;
    layoutSetTimeView.setOnClickListener(null);
    layoutSetTimeView = null;
    tvbtnSaveAndReWriteView.setOnClickListener(null);
    tvbtnSaveAndReWriteView = null;
    tvbtnOnlySaveView.setOnClickListener(null);
    tvbtnOnlySaveView = null;
    tvbtnModifyView.setOnClickListener(null);
    tvbtnModifyView = null;
  }
}
