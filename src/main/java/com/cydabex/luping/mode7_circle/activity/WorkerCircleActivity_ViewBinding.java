/*
 * Wires WorkerCircleActivity to its layout. It looks up nine views, among them an empty-state
 * layout, a refresh layout, the list, a comment bar with its input and send button, and the title,
 * and stores them in the activity's fields. The edit button, the comment bar, the send button and
 * the back button all route clicks to the activity's single onViewClicked method through
 * debouncing listeners. unbind nulls the nine fields, removes the four listeners, and throws if it
 * is called a second time.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerCircleActivity_ViewBinding implements Unbinder {
  private WorkerCircleActivity target;

  private View imgbtnEditView;
  private View llCommtentView;
  private View tvbtnSendMsgView;
  private View imgbtnWorkBreakView;

  public WorkerCircleActivity_ViewBinding(WorkerCircleActivity target) {
    // Resolves every view id below from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCircleActivity_ViewBinding(final WorkerCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change surfaces at bind time.
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
    // The edit button is both a field and a click source; the lookup description string names both
    // so an error message points to the right member.
    view = Utils.findRequiredView(source, R.id.imgbtn_edit, "field 'imgbtn_edit' and method 'onViewClicked'");
    target.imgbtn_edit = Utils.castView(view, R.id.imgbtn_edit, "field 'imgbtn_edit'", ImageView.class);
    imgbtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_worker_circle = Utils.findRequiredViewAsType(source, R.id.refresh_worker_circle, "field 'refresh_worker_circle'", SmartRefreshLayout.class);
    target.rl_worker_circle_list = Utils.findRequiredViewAsType(source, R.id.rl_worker_circle_list, "field 'rl_worker_circle_list'", RecyclerView.class);
    // The comment bar is cast to RelativeLayout and stored, and its clicks are also sent to
    // onViewClicked, which tells the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_commtent, "field 'll_commtent' and method 'onViewClicked'");
    target.ll_commtent = Utils.castView(view, R.id.ll_commtent, "field 'll_commtent'", RelativeLayout.class);
    llCommtentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_input_msg = Utils.findRequiredViewAsType(source, R.id.edt_input_msg, "field 'edt_input_msg'", EditText.class);
    // The send button is stored as a TextView field and also routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvbtn_send_msg, "field 'tvbtn_send_msg' and method 'onViewClicked'");
    target.tvbtn_send_msg = Utils.castView(view, R.id.tvbtn_send_msg, "field 'tvbtn_send_msg'", TextView.class);
    tvbtnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_circle_content = Utils.findRequiredViewAsType(source, R.id.ll_circle_content, "field 'll_circle_content'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The back button gets only a click listener; it has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.imgbtn_work_break, "method 'onViewClicked'");
    imgbtnWorkBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerCircleActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_rl = null;
    target.imgbtn_edit = null;
    target.refresh_worker_circle = null;
    target.rl_worker_circle_list = null;
    target.ll_commtent = null;
    target.edt_input_msg = null;
    target.tvbtn_send_msg = null;
    target.ll_circle_content = null;
    target.tv_title_name = null;

    // Clearing each listener before dropping the view reference leaves no callback pointing at the
    // unbound activity.
    imgbtnEditView.setOnClickListener(null);
    imgbtnEditView = null;
    llCommtentView.setOnClickListener(null);
    llCommtentView = null;
    tvbtnSendMsgView.setOnClickListener(null);
    tvbtnSendMsgView = null;
    imgbtnWorkBreakView.setOnClickListener(null);
    imgbtnWorkBreakView = null;
  }
}
