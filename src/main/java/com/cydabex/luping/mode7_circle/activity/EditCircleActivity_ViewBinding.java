/*
 * Wires EditCircleActivity to its layout. It looks up the content field, the submit button and the
 * photo list and stores them in the activity's fields. Clicks on the submit button and on both
 * back views are routed to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class EditCircleActivity_ViewBinding implements Unbinder {
  private EditCircleActivity target;

  private View tvbtnSubmitView;
  private View imgbtnWorkBreakView;

  private View layoutPageBreakView;

  public EditCircleActivity_ViewBinding(EditCircleActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditCircleActivity_ViewBinding(final EditCircleActivity target, View source) {
    this.target = target;

    View view;
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // The submit button is both stored in a field and given a click listener, so a single lookup
    // serves both purposes.
    view = Utils.findRequiredView(source, R.id.tvbtn_submit, "field 'tvbtn_submit' and method 'onViewClicked'");
    target.tvbtn_submit = Utils.castView(view, R.id.tvbtn_submit, "field 'tvbtn_submit'", TextView.class);
    tvbtnSubmitView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap sends at most one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_photo = Utils.findRequiredViewAsType(source, R.id.rel_photo, "field 'rel_photo'", RecyclerView.class);
    // The back views only receive click handling and are stored here, not in activity fields.
    view = Utils.findRequiredView(source, R.id.imgbtn_work_break, "method 'onViewClicked'");
    imgbtnWorkBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_page_break, "method 'onViewClicked'");
    layoutPageBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCircleActivity target = this.target;
    // target is null after the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.tvbtn_submit = null;
    target.rel_photo = null;

    // Removing the listeners drops the references they hold to the activity.
    tvbtnSubmitView.setOnClickListener(null);
    tvbtnSubmitView = null;
    imgbtnWorkBreakView.setOnClickListener(null);
    imgbtnWorkBreakView = null;
    layoutPageBreakView.setOnClickListener(null);
    layoutPageBreakView = null;
  }
}
