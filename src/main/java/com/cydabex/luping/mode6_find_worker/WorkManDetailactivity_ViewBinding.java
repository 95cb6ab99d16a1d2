/*
 * Finds each required view of WorkManDetailactivity by id, casts it to the field's type and
 * assigns it to the activity. Four of the views also get click listeners that all call the same
 * onViewClicked. The binding keeps the activity and those four views so that unbind can clear
 * every field and listener again. unbind can run only once; a second call throws.
 */
package com.cydabex.luping.mode6_find_worker;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.CircleTextView;

/**
 * Binds WorkManDetailactivity's layout views to its fields and routes the back button, the
 * question mark, "打电话" and "发消息" to onViewClicked.
 */
public class WorkManDetailactivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WorkManDetailactivity target;
  /**
   * The four clickable views are kept here because unbind clears the activity's fields first and
   * still has to reach these views to remove their listeners.
   */
  private View imgbtnWorkBreakClickView;
  private View tvCallClickView;
  private View tvMessageClickView;
  private View imgbtnWorkDetailWenhaoClickView;

  public WorkManDetailactivity_ViewBinding(WorkManDetailactivity target) {
    // The decor view is searched as the source, so this constructor has to run after the activity
    // has set its content view, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkManDetailactivity_ViewBinding(final WorkManDetailactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the error.
    target.imgbtnWorkBreak = Utils.castView(view, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak'", ImageView.class);
    imgbtnWorkBreakClickView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has moved on, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked tells them apart by the view
        // it receives, p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws on a missing id or a wrong
    // type, like the two-step form above.
    target.tvWorkDetailCity = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_city, "field 'tvWorkDetailCity'", TextView.class);
    target.imgAuthered = Utils.findRequiredViewAsType(source, R.id.img_authered, "field 'imgAuthered'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_work_detail_wenhao, "field 'imgbtnWorkDetailWenhao' and method 'onViewClicked'");
    target.imgbtnWorkDetailWenhao = Utils.castView(view, R.id.imgbtn_work_detail_wenhao, "field 'imgbtnWorkDetailWenhao'", ImageView.class);
    imgbtnWorkDetailWenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutWorkDetailTitle = Utils.findRequiredViewAsType(source, R.id.layout_work_detail_title, "field 'layoutWorkDetailTitle'", RelativeLayout.class);
    target.tvWorkProjectAddr = Utils.findRequiredViewAsType(source, R.id.tv_work_project_addr, "field 'tvWorkProjectAddr'", TextView.class);
    target.tvWorkerStatus = Utils.findRequiredViewAsType(source, R.id.tv_worker_status, "field 'tvWorkerStatus'", TextView.class);
    target.tvWorkProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_work_project_time, "field 'tvWorkProjectTime'", TextView.class);
    target.layoutWorkDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.layout_work_detail_sub_title, "field 'layoutWorkDetailSubTitle'", LinearLayout.class);
    target.tvWorkCycle = Utils.findRequiredViewAsType(source, R.id.tv_work_cycle, "field 'tvWorkCycle'", TextView.class);
    target.tvWorkPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_work_people_num, "field 'tvWorkPeopleNum'", TextView.class);
    target.layoutWorkInfo = Utils.findRequiredViewAsType(source, R.id.layout_work_info, "field 'layoutWorkInfo'", LinearLayout.class);
    target.tvProjectSize = Utils.findRequiredViewAsType(source, R.id.tv_project_size, "field 'tvProjectSize'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'", TextView.class);
    target.gvProjectPhotoList = Utils.findRequiredViewAsType(source, R.id.gv_project_photo_list, "field 'gvProjectPhotoList'", GridView.class);
    target.tvSkillsText = Utils.findRequiredViewAsType(source, R.id.tv_skills_text, "field 'tvSkillsText'", TextView.class);
    target.llSecend = Utils.findRequiredViewAsType(source, R.id.ll_secend, "field 'llSecend'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
    // The avatar is bound as the app's own CircleTextView, so the layout has to use that class for
    // this id or the cast fails.
    target.imgbgForemanAvatar = Utils.findRequiredViewAsType(source, R.id.imgbg_foreman_avatar, "field 'imgbgForemanAvatar'", CircleTextView.class);
    target.mTvWorkSexAge = Utils.findRequiredViewAsType(source, R.id.tv_work_sex_age, "field 'mTvWorkSexAge'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mLayoutSexAge = Utils.findRequiredViewAsType(source, R.id.layout_sex_age, "field 'mLayoutSexAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // If any lookup above throws, the fields bound before it stay set and the ones after it stay
    // null.
    target.mScDetail = Utils.findRequiredViewAsType(source, R.id.sc_detail, "field 'mScDetail'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the shared target can be cleared before its fields are.
    WorkManDetailactivity target = this.target;
    // Calling unbind a second time fails here instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references to its views after unbind.
    target.imgbtnWorkBreak = null;
    target.tvWorkDetailCity = null;
    target.imgAuthered = null;
    target.imgbtnWorkDetailWenhao = null;
    target.layoutWorkDetailTitle = null;
    target.tvWorkProjectAddr = null;
    target.tvWorkerStatus = null;
    target.tvWorkProjectTime = null;
    target.layoutWorkDetailSubTitle = null;
    target.tvWorkCycle = null;
    target.tvWorkPeopleNum = null;
    target.layoutWorkInfo = null;
    target.tvProjectSize = null;
    target.tvProjectName = null;
    target.tvProjectInfo = null;
    target.gvProjectPhotoList = null;
    target.tvSkillsText = null;
    target.llSecend = null;
    target.mEmptyIcon = null;
    target.mEmptyTv = null;
    target.mEmptyRl = null;
    target.imgbgForemanAvatar = null;
    target.mTvWorkSexAge = null;
    target.mTvPoint = null;
    target.mLayoutSexAge = null;
    target.tvCall = null;
    target.tvMessage = null;
    target.mRlBottom = null;
    target.tvIntroduce = null;
    target.mScDetail = null;

    // The listeners capture the activity, so removing them from the saved views also drops the
    // views' references back to it.
    imgbtnWorkBreakClickView.setOnClickListener(null);
    imgbtnWorkBreakClickView = null;
    tvCallClickView.setOnClickListener(null);
    tvCallClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    imgbtnWorkDetailWenhaoClickView.setOnClickListener(null);
    imgbtnWorkDetailWenhaoClickView = null;
  }
}
