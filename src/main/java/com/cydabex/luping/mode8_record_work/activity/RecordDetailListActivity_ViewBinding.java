/*
 * Binds RecordDetailListActivity's header, list, empty image and calendar views to its fields.
 * Clicks on iv_left, tv_month and iv_right go to onViewClicked. Those three views are found once,
 * then cast to their field type, so one lookup serves both the field and the listener. Every
 * lookup throws if the id is missing from the layout or has the wrong type. unbind clears all
 * eleven fields and detaches the three listeners, and can run only once.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.mode_common.view.calendarview.CalendarView;

public class RecordDetailListActivity_ViewBinding implements Unbinder {
  private RecordDetailListActivity target;

  /**
   * view2131362687, view2131364004 and view2131362716 keep the left arrow, month label and right
   * arrow, so unbind can clear their listeners after the fields are set to null.
   */
  private View view2131362687;

  private View view2131364004;

  private View view2131362716;

  public RecordDetailListActivity_ViewBinding(RecordDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailListActivity_ViewBinding(final RecordDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // The lookup's description names both the field and the method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131362687 = view;
    // All three listeners call the same onViewClicked, which switches on the view id.
    // DebouncingOnClickListener suppresses rapid repeated taps on an arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view2131364004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131362716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line and lin2 are plain Views, so they are found without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.rlListparent = Utils.findRequiredViewAsType(source, R.id.rl_listparent, "field 'rlListparent'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    RecordDetailListActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvYear = null;
    target.ivLeft = null;
    target.tvMonth = null;
    target.ivRight = null;
    target.line = null;
    target.rcList = null;
    target.ivEmpty = null;
    target.lin2 = null;
    target.rlListparent = null;
    target.calendarView = null;

    // The listeners are removed through the kept views, because the matching activity fields are
    // already null at this point.
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131364004.setOnClickListener(null);
    view2131364004 = null;
    view2131362716.setOnClickListener(null);
    view2131362716 = null;
  }
}
