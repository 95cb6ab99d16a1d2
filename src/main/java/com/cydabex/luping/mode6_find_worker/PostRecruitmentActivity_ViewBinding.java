/*
 * Binds the views of a PostRecruitmentActivity layout to the activity's fields and routes clicks
 * from sixteen views to the activity's single onViewClicked method, following ButterKnife's
 * Unbinder contract. The constructor searches one root view, looks up each id in turn and fails at
 * the first missing or wrongly typed view. Every view that receives a listener is also kept in a
 * private field of this class so that unbind can later remove it. unbind may run only once: it
 * clears the activity reference, nulls every bound field on the activity and then detaches each
 * listener.
 */
package com.cydabex.luping.mode6_find_worker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class PostRecruitmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how repeated unbinding is caught.
   */
  private PostRecruitmentActivity target;

  /**
   * Each ...ClickView field holds one view that received a listener. Within this class it is read
   * only by unbind, to set that listener back to null.
   */
  private View projectNameClickView;

  private View jobTypeClickView;

  private View startTimeClickView;

  private View sizeTypeClickView;

  private View moneyTypeClickView;

  private View submitClickView;

  private View leftClickView;

  private View rightClickView;

  private View priceRightUnitClickView;

  private View jobAgeClickView;

  private View peopleNumClickView;

  private View autocreateClickView;

  private View mianyiClickView;

  private View left1ClickView;

  private View right1ClickView;

  private View jobAddressClickView;

  /**
   * Searches the window's decor view, so the content layout must already be set or the first
   * required lookup throws.
   */
  public PostRecruitmentActivity_ViewBinding(PostRecruitmentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every id below is searched for under source. Any root works, as long as it contains all of
   * these ids with views of the expected classes.
   */
  public PostRecruitmentActivity_ViewBinding(final PostRecruitmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, when the id is absent or the view is not of the given class. The activity
    // therefore never receives a null or wrongly typed field from a completed constructor.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    // A view that needs both a field and a listener is fetched as a plain View, then cast into the
    // field, then stored for unbind. The single local is reused for each such view.
    view = Utils.findRequiredView(source, R.id.rl_project_name, "field 'rlProjectName' and method 'onViewClicked'");
    target.rlProjectName = Utils.castView(view, R.id.rl_project_name, "field 'rlProjectName'", RelativeLayout.class);
    projectNameClickView = view;
    // Every listener forwards to the same target.onViewClicked, so the activity must branch on the
    // clicked view's id. The debouncing base class ignores a click that arrives before clicks are
    // re-enabled on the main thread, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields are assigned in lookup order. If a later lookup throws, the fields set before it stay
    // populated on the activity, and the ones after it remain untouched.
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_type, "field 'rlJobType' and method 'onViewClicked'");
    target.rlJobType = Utils.castView(view, R.id.rl_job_type, "field 'rlJobType'", RelativeLayout.class);
    jobTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJobPrice = Utils.findRequiredViewAsType(source, R.id.et_job_price, "field 'etJobPrice'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class passed here decides the check: etPeopleNum must be a TextView and tvJobSize an
    // EditText. A layout widget that is not assignable to these classes makes construction throw.
    target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'etPeopleNum'", TextView.class);
    target.tvJobSize = Utils.findRequiredViewAsType(source, R.id.tv_job_size, "field 'tvJobSize'", EditText.class);
    target.tvSizeType = Utils.findRequiredViewAsType(source, R.id.tv_size_type, "field 'tvSizeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_size_type, "field 'rlSizeType' and method 'onViewClicked'");
    target.rlSizeType = Utils.castView(view, R.id.rl_size_type, "field 'rlSizeType'", RelativeLayout.class);
    sizeTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJobSize = Utils.findRequiredViewAsType(source, R.id.ll_job_size, "field 'llJobSize'", LinearLayout.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_type, "field 'rlMoneyType' and method 'onViewClicked'");
    target.rlMoneyType = Utils.castView(view, R.id.rl_money_type, "field 'rlMoneyType'", RelativeLayout.class);
    moneyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and its left and right image, text and container views are looked up as
    // separate ids, so each must be a descendant of source. mRlLeft and mRlRight are cast to
    // LinearLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = Utils.castView(view, R.id.rl_left, "field 'mRlLeft'", LinearLayout.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onViewClicked'");
    target.mRlRight = Utils.castView(view, R.id.rl_right, "field 'mRlRight'", LinearLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mRlPriceLeft = Utils.findRequiredViewAsType(source, R.id.rl_price_left, "field 'mRlPriceLeft'", RelativeLayout.class);
    target.mPriceRight = Utils.findRequiredViewAsType(source, R.id.price_right, "field 'mPriceRight'", LinearLayout.class);
    // mTvPriceRight is checked as an EditText, while mTvPriceRightUnit beside it is only a
    // TextView whose container takes clicks.
    target.mTvPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_price_right, "field 'mTvPriceRight'", EditText.class);
    target.mTvPriceRightUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_right_unit, "field 'mTvPriceRightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_price_right_unit, "field 'mRlPriceRightUnit' and method 'onViewClicked'");
    target.mRlPriceRightUnit = Utils.castView(view, R.id.rl_price_right_unit, "field 'mRlPriceRightUnit'", RelativeLayout.class);
    priceRightUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPriceRight = Utils.findRequiredViewAsType(source, R.id.ll_price_right, "field 'mLlPriceRight'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mLlStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'mLlStarttime'", LinearLayout.class);
    target.mLlPeoplenum = Utils.findRequiredViewAsType(source, R.id.ll_peoplenum, "field 'mLlPeoplenum'", LinearLayout.class);
    target.mLlJobsize = Utils.findRequiredViewAsType(source, R.id.ll_jobsize, "field 'mLlJobsize'", LinearLayout.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mLlJobtype = Utils.findRequiredViewAsType(source, R.id.ll_jobtype, "field 'mLlJobtype'", LinearLayout.class);
    target.mLlJobage = Utils.findRequiredViewAsType(source, R.id.ll_jobage, "field 'mLlJobage'", LinearLayout.class);
    target.mTvJobAge = Utils.findRequiredViewAsType(source, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_age, "field 'mRlJobAge' and method 'onViewClicked'");
    target.mRlJobAge = Utils.castView(view, R.id.rl_job_age, "field 'mRlJobAge'", RelativeLayout.class);
    jobAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_peoplenum is looked up separately from ll_peoplenum above, so the layout must define both
    // ids. Only this one gets a listener.
    view = Utils.findRequiredView(source, R.id.rl_peoplenum, "field 'mRlpeopleNum' and method 'onViewClicked'");
    target.mRlpeopleNum = Utils.castView(view, R.id.rl_peoplenum, "field 'mRlpeopleNum'", RelativeLayout.class);
    peopleNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_autocreate, "field 'mTvAutocreate' and method 'onViewClicked'");
    target.mTvAutocreate = Utils.castView(view, R.id.tv_autocreate, "field 'mTvAutocreate'", TextView.class);
    autocreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    // The second set of left and right image and text views is bound here, while their containers
    // rl_left_1 and rl_right_1 receive listeners further down.
    target.img_left_1 = Utils.findRequiredViewAsType(source, R.id.img_left_1, "field 'img_left_1'", ImageView.class);
    target.tv_left_1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tv_left_1'", TextView.class);
    target.img_right_1 = Utils.findRequiredViewAsType(source, R.id.img_right_1, "field 'img_right_1'", ImageView.class);
    target.tv_right_1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tv_right_1'", TextView.class);
    target.tv_job_address = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tv_job_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // rl_mianyi is cast to LinearLayout, so the widget with this id must be a LinearLayout or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_mianyi, "field 'rl_mianyi' and method 'onViewClicked'");
    target.rl_mianyi = Utils.castView(view, R.id.rl_mianyi, "field 'rl_mianyi'", LinearLayout.class);
    mianyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_mianyi = Utils.findRequiredViewAsType(source, R.id.img_mianyi, "field 'img_mianyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left_1, "field 'rl_left_1' and method 'onViewClicked'");
    target.rl_left_1 = Utils.castView(view, R.id.rl_left_1, "field 'rl_left_1'", LinearLayout.class);
    left1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_1, "field 'rl_right_1' and method 'onViewClicked'");
    target.rl_right_1 = Utils.castView(view, R.id.rl_right_1, "field 'rl_right_1'", LinearLayout.class);
    right1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_job_address is bound only for its click. No activity field receives it, so the
    // description names just the method, and unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
    jobAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before the activity's fields
    // are nulled through it.
    PostRecruitmentActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the activity's references to its views. Any activity code
    // that reads these fields after unbind sees null.
    target.tvProjectName = null;
    target.rlProjectName = null;
    target.etJobTitle = null;
    target.tvJobType = null;
    target.rlJobType = null;
    target.etJobPrice = null;
    target.etPhone = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.etPeopleNum = null;
    target.tvJobSize = null;
    target.tvSizeType = null;
    target.rlSizeType = null;
    target.llJobSize = null;
    target.tvMoneyType = null;
    target.rlMoneyType = null;
    target.etMark = null;
    target.tvSubmit = null;
    target.titleBar = null;
    target.mImgLeft = null;
    target.mTvLeft = null;
    target.mRlLeft = null;
    target.mImgRight = null;
    target.mTvRight = null;
    target.mRlRight = null;
    target.mLlPrice = null;
    target.mRlPriceLeft = null;
    target.mPriceRight = null;
    target.mTvPriceRight = null;
    target.mTvPriceRightUnit = null;
    target.mRlPriceRightUnit = null;
    target.mLlPriceRight = null;
    target.mLlPhone = null;
    target.mLlStarttime = null;
    target.mLlPeoplenum = null;
    target.mLlJobsize = null;
    target.mLlMoney = null;
    target.mLlProject = null;
    target.mLlTitle = null;
    target.mLlJobtype = null;
    target.mLlJobage = null;
    target.mTvJobAge = null;
    target.mRlJobAge = null;
    target.mRlpeopleNum = null;
    target.mLlUnit = null;
    target.mTvAutocreate = null;
    target.mLlParent = null;
    target.img_left_1 = null;
    target.tv_left_1 = null;
    target.img_right_1 = null;
    target.tv_right_1 = null;
    target.tv_job_address = null;
    target.et_address = null;
    target.rl_mianyi = null;
    target.img_mianyi = null;
    target.rl_left_1 = null;
    target.rl_right_1 = null;

    // Each listener captures the activity, so it is detached to stop a surviving view from calling
    // onViewClicked on an unbound activity or keeping it in memory. Each click-view field is then
    // nulled so this binding releases the view as well.
    projectNameClickView.setOnClickListener(null);
    projectNameClickView = null;
    jobTypeClickView.setOnClickListener(null);
    jobTypeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    sizeTypeClickView.setOnClickListener(null);
    sizeTypeClickView = null;
    moneyTypeClickView.setOnClickListener(null);
    moneyTypeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    priceRightUnitClickView.setOnClickListener(null);
    priceRightUnitClickView = null;
    jobAgeClickView.setOnClickListener(null);
    jobAgeClickView = null;
    peopleNumClickView.setOnClickListener(null);
    peopleNumClickView = null;
    autocreateClickView.setOnClickListener(null);
    autocreateClickView = null;
    mianyiClickView.setOnClickListener(null);
    mianyiClickView = null;
    left1ClickView.setOnClickListener(null);
    left1ClickView = null;
    right1ClickView.setOnClickListener(null);
    right1ClickView = null;
    // jobAddressClickView has no matching activity field, which is why rl_job_address appears only
    // in this listener section.
    jobAddressClickView.setOnClickListener(null);
    jobAddressClickView = null;
  }
}
