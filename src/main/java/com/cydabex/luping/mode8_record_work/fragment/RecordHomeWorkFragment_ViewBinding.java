/*
 * ButterKnife binding for RecordHomeWorkFragment. The constructor fills the fragment's view fields
 * from source by id. For the eight click targets it attaches a DebouncingOnClickListener
 * forwarding to target.onViewClicked and keeps its own reference to each. Views that are both
 * field and click target are found once with findRequiredView and then cast, so the fragment field
 * and the local reference hold the same object. unbind nulls every field, then detaches and drops
 * the eight listeners; it may run only once.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.calendarview.CalendarLayout;
import com.cydabex.luping.mode_common.view.calendarview.CalendarView;

/**
 * Binds RecordHomeWorkFragment's views and click handlers to a layout, and unbind reverses this.
 * Of the ids its @OnClick lists, 0x7f0a048f, the one view no code names and no branch handles, is not in
 * the layout.
 */
public class RecordHomeWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private RecordHomeWorkFragment target;

  /**
   * Kept apart from target.tvMonth because unbind nulls the fragment field first and still needs
   * the view to clear its listener. The same holds for the other seven click references.
   */
  private View tvMonthView;

  private View rlWorkProjectView;

  private View ivLeftView;

  private View ivRightView;

  private View imgbtnWorkBreakView;

  private View llJigongView;

  private View llRichengView;

  private View llTotalmoneyView;

  /**
   * The first missing or mistyped id throws out of the constructor. Earlier assignments and
   * listeners remain, and no binding object is returned.
   */
  public RecordHomeWorkFragment_ViewBinding(final RecordHomeWorkFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which finds and casts in one call.
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    // castView checks the found view's class and fails with the field description when it does not
    // match.
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The debouncing listener shares one flag across all bound views, so rapid taps on different
    // controls collapse into the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvWorkname = Utils.findRequiredViewAsType(source, R.id.tv_workname, "field 'tvWorkname'", TextView.class);
    // The calendar types come from the project's own calendarview package, not a platform widget.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    // Same find-then-cast pattern as tv_month: one view serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.rl_work_project, "field 'rlWorkProject' and method 'onViewClicked'");
    target.rlWorkProject = Utils.castView(view, R.id.rl_work_project, "field 'rlWorkProject'", RelativeLayout.class);
    rlWorkProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound as a field only and gets no click handler here.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvTotallast = Utils.findRequiredViewAsType(source, R.id.tv_totallast, "field 'tvTotallast'", TextView.class);
    target.imgbtnWorkDetailShare = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_detail_share, "field 'imgbtnWorkDetailShare'", ImageView.class);
    target.imgbtnWorkDetailWenhao = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_detail_wenhao, "field 'imgbtnWorkDetailWenhao'", ImageView.class);
    target.tvNowmonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_nowmonth_money, "field 'tvNowmonthMoney'", TextView.class);
    target.tvNowmonthYuzhi = Utils.findRequiredViewAsType(source, R.id.tv_nowmonth_yuzhi, "field 'tvNowmonthYuzhi'", TextView.class);
    target.rlNowmonthYuzhi = Utils.findRequiredViewAsType(source, R.id.rl_nowmonth_yuzhi, "field 'rlNowmonthYuzhi'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTotalyuzhi = Utils.findRequiredViewAsType(source, R.id.tv_totalyuzhi, "field 'tvTotalyuzhi'", TextView.class);
    // ivLeft and ivRight both go to the same onViewClicked, which has to branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgbtnWorkBreak is a clickable ImageView field, unlike the share and question-mark images
    // above, which are bound without listeners.
    view = Utils.findRequiredView(source, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak' and method 'onViewClicked'");
    target.imgbtnWorkBreak = Utils.castView(view, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak'", ImageView.class);
    imgbtnWorkBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; it has no click handler.
    target.rl_parent_record = Utils.findRequiredViewAsType(source, R.id.rl_parent_record, "field 'rl_parent_record'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jigong, "field 'll_jigong' and method 'onViewClicked'");
    target.ll_jigong = Utils.castView(view, R.id.ll_jigong, "field 'll_jigong'", LinearLayout.class);
    llJigongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_richeng, "field 'll_richeng' and method 'onViewClicked'");
    target.ll_richeng = Utils.castView(view, R.id.ll_richeng, "field 'll_richeng'", LinearLayout.class);
    llRichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    // lin2 is stored as a plain View, so no cast or type check is done.
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    // ll_totalmoney is a click target only, with no fragment field, so its sole reference lives in
    // this binding.
    view = Utils.findRequiredView(source, R.id.ll_totalmoney, "method 'onViewClicked'");
    llTotalmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled.
    RecordHomeWorkFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after the fragment's view is destroyed, even
    // while the fragment object lives on.
    target.tvTotalmoney = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvWorkname = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.rlWorkProject = null;
    target.rcList = null;
    target.tvTotallast = null;
    target.imgbtnWorkDetailShare = null;
    target.imgbtnWorkDetailWenhao = null;
    target.tvNowmonthMoney = null;
    target.tvNowmonthYuzhi = null;
    target.rlNowmonthYuzhi = null;
    target.rlTitle = null;
    target.tvTotalyuzhi = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.imgbtnWorkBreak = null;
    target.rl_parent_record = null;
    target.ll_jigong = null;
    target.ll_richeng = null;
    target.iv_empty = null;
    target.lin2 = null;

    // Clearing the listeners releases the anonymous classes holding the fragment. The fragment
    // fields are already null, so only these references can reach the views.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    rlWorkProjectView.setOnClickListener(null);
    rlWorkProjectView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    imgbtnWorkBreakView.setOnClickListener(null);
    imgbtnWorkBreakView = null;
    llJigongView.setOnClickListener(null);
    llJigongView = null;
    llRichengView.setOnClickListener(null);
    llRichengView = null;
    llTotalmoneyView.setOnClickListener(null);
    llTotalmoneyView = null;
  }
}

