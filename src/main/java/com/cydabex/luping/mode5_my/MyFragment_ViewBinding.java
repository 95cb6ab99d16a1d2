/*
 * Connects a fragment's inflated layout to the fragment's view fields and click handler, and later
 * disconnects them. The constructor looks up each view in the source view by resource id, checks
 * its class, and stores it in a field of MyFragment. Each of the eighteen clickable views also
 * gets a debouncing listener that calls the shared target.onViewClicked. That one handler must
 * tell the views apart by the clicked view's id. The constructor must run before unbind, and
 * unbind works only once, because a second call throws IllegalStateException.
 */
package com.cydabex.luping.mode5_my;

import android.view.View;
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
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

/**
 * Holds the fragment being bound and a private copy of every view that was given a click listener.
 * The copies let unbind remove those listeners after it has already nulled the fragment's own
 * fields.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null as its
   * "already cleared" marker, so it must not be nulled anywhere else.
   */
  private MyFragment target;

  /**
   * This and the seventeen fields below it each hold a view that got a listener in the
   * constructor. They are the only references unbind still has to those views once the fragment's
   * fields are cleared.
   */
  private View rlAutherClickView;

  private View rlAddressClickView;

  private View rlAccountManagementClickView;

  private View rlAboutClickView;

  private View rlSettingClickView;

  private View imgbgForemanAvatarClickView;

  private View imgIsworkingClickView;

  private View tvEditinfoClickView;

  private View llMyprojectClickView;

  private View llVipClickView;

  private View llReleaseClickView;

  private View llMyacountClickView;

  private View llMyextensionClickView;

  private View rlCircleClickView;

  private View tvYlClickView;

  private View rlMyCircleClickView;

  private View rlPowerClickView;

  private View tvUserRoleClickView;

  /**
   * Every id looked up here must exist in source with the expected class. A missing id or a wrong
   * class makes the ButterKnife Utils call throw, so the binding object is never returned. The
   * quoted strings only name the field and method for that error message.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It carries the uncast View from the lookup to
    // the cast, the stored copy and the listener registration.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one call. It is used for the
    // views that need no listener.
    target.layout_nesview = Utils.findRequiredViewAsType(source, R.id.layout_nesview, "field 'layout_nesview'", NestedScrollView.class);
    target.imgAuther = Utils.findRequiredViewAsType(source, R.id.img_auther, "field 'imgAuther'", ImageView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
    target.imgRightAuther = Utils.findRequiredViewAsType(source, R.id.img_right_auther, "field 'imgRightAuther'", ImageView.class);
    // Clickable views are looked up and cast in two steps. This keeps the plain View available to
    // store in rlAutherClickView and to register the listener on.
    view = Utils.findRequiredView(source, R.id.rl_auther, "field 'rlAuther' and method 'onViewClicked'");
    target.rlAuther = Utils.castView(view, R.id.rl_auther, "field 'rlAuther'", RelativeLayout.class);
    rlAutherClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous
    // click's re-enable has run on the main thread. All such listeners share that state, so two
    // fast taps on different rows lead to only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the final constructor parameter, not this.target. Because unbind removes the
        // listener, the call cannot happen after the fields have been nulled.
        target.onViewClicked(clickedView);
      }
    });
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgRightAddress = Utils.findRequiredViewAsType(source, R.id.img_right_address, "field 'imgRightAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The account-management row gets its listener here, but its icon and text fields are bound
    // near the end of the constructor. The order does not matter because each lookup is
    // independent of the others.
    view = Utils.findRequiredView(source, R.id.rl_account_management, "field 'rl_account_management' and method 'onViewClicked'");
    target.rl_account_management = Utils.castView(view, R.id.rl_account_management, "field 'rl_account_management'", RelativeLayout.class);
    rlAccountManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.img_about, "field 'imgAbout'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.imgRightAbout = Utils.findRequiredViewAsType(source, R.id.img_right_about, "field 'imgRightAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.imgRightSetting = Utils.findRequiredViewAsType(source, R.id.img_right_setting, "field 'imgRightSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The avatar is checked against the app's CircleTextView class, not a plain TextView or
    // ImageView. A layout that uses another class for this id fails at binding time.
    view = Utils.findRequiredView(source, R.id.imgbg_foreman_avatar, "field 'imgbgForemanAvatar' and method 'onViewClicked'");
    target.imgbgForemanAvatar = Utils.castView(view, R.id.imgbg_foreman_avatar, "field 'imgbgForemanAvatar'", CircleTextView.class);
    imgbgForemanAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWorkCycle = Utils.findRequiredViewAsType(source, R.id.tv_work_cycle, "field 'tvWorkCycle'", TextView.class);
    target.tvWorkPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_work_people_num, "field 'tvWorkPeopleNum'", TextView.class);
    target.tvAuthered = Utils.findRequiredViewAsType(source, R.id.tv_authered, "field 'tvAuthered'", TextView.class);
    target.layoutWorkInfo = Utils.findRequiredViewAsType(source, R.id.layout_work_info, "field 'layoutWorkInfo'", LinearLayout.class);
    // The image itself is clickable here, not a surrounding row. onViewClicked therefore receives
    // the img_isworking id, and tv_isworking, bound next, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.img_isworking, "field 'imgIsworking' and method 'onViewClicked'");
    target.imgIsworking = Utils.castView(view, R.id.img_isworking, "field 'imgIsworking'", ImageView.class);
    imgIsworkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIsworking = Utils.findRequiredViewAsType(source, R.id.tv_isworking, "field 'tvIsworking'", TextView.class);
    target.tvAccoutinfo = Utils.findRequiredViewAsType(source, R.id.tv_accoutinfo, "field 'tvAccoutinfo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    // The edit text view is clickable on its own, while the other TextViews in this block only
    // display data.
    view = Utils.findRequiredView(source, R.id.tv_editinfo, "field 'tvEditinfo' and method 'onViewClicked'");
    target.tvEditinfo = Utils.castView(view, R.id.tv_editinfo, "field 'tvEditinfo'", TextView.class);
    tvEditinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The LinearLayout entries from here through ll_myextension all send clicks to the same
    // handler. Each is told apart only by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_myproject, "field 'llMyproject' and method 'onViewClicked'");
    target.llMyproject = Utils.castView(view, R.id.ll_myproject, "field 'llMyproject'", LinearLayout.class);
    llMyprojectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    llReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myacount, "field 'llMyacount' and method 'onViewClicked'");
    target.llMyacount = Utils.castView(view, R.id.ll_myacount, "field 'llMyacount'", LinearLayout.class);
    llMyacountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myextension, "field 'llMyextension' and method 'onViewClicked'");
    target.llMyextension = Utils.castView(view, R.id.ll_myextension, "field 'llMyextension'", LinearLayout.class);
    llMyextensionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title row, label texts and parent layout bound here have no listeners. The fragment can
    // change them, but a tap on them never reaches onViewClicked.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mTvAutheredText = Utils.findRequiredViewAsType(source, R.id.tv_authered_text, "field 'mTvAutheredText'", TextView.class);
    target.mTvWantaddressText = Utils.findRequiredViewAsType(source, R.id.tv_wantaddress_text, "field 'mTvWantaddressText'", TextView.class);
    target.mTvMyproject = Utils.findRequiredViewAsType(source, R.id.tv_myproject, "field 'mTvMyproject'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    // The unread counter must be the UnreadCountTextView from the Tencent TIM UI kit. If the
    // layout uses a plain TextView for tv_news_num, the class check here throws.
    target.tv_news_num = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tv_news_num'", UnreadCountTextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.imgRightCircle = Utils.findRequiredViewAsType(source, R.id.img_right_circle, "field 'imgRightCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    rlCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgMyCircle = Utils.findRequiredViewAsType(source, R.id.img_my_circle, "field 'imgMyCircle'", ImageView.class);
    target.tvMyCircle = Utils.findRequiredViewAsType(source, R.id.tv_my_circle, "field 'tvMyCircle'", TextView.class);
    // tv_yl gets its own listener, separate from rl_my_circle bound just below. A tap on it
    // reports tv_yl's id to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_yl, "field 'tvYl' and method 'onViewClicked'");
    target.tvYl = Utils.castView(view, R.id.tv_yl, "field 'tvYl'", TextView.class);
    tvYlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgRightMyCircle = Utils.findRequiredViewAsType(source, R.id.img_right_my_circle, "field 'imgRightMyCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_circle, "field 'rlMyCircle' and method 'onViewClicked'");
    target.rlMyCircle = Utils.castView(view, R.id.rl_my_circle, "field 'rlMyCircle'", RelativeLayout.class);
    rlMyCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    rlPowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgAccountManagement = Utils.findRequiredViewAsType(source, R.id.img_account_management, "field 'imgAccountManagement'", ImageView.class);
    target.tvChangephone = Utils.findRequiredViewAsType(source, R.id.tv_changephone, "field 'tvChangephone'", TextView.class);
    target.imgRightAccountManagement = Utils.findRequiredViewAsType(source, R.id.img_right_account_management, "field 'imgRightAccountManagement'", ImageView.class);
    // The divider is bound as a plain View with no cast. It is the only field here with no
    // narrower class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // This is the last clickable view. Its listener field is the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_role, "field 'tv_user_role' and method 'onViewClicked'");
    target.tv_user_role = Utils.castView(view, R.id.tv_user_role, "field 'tv_user_role'", TextView.class);
    tvUserRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases every reference set up by the constructor, so the fragment no longer holds views
   * after its view is gone. It may be called only once per binding object.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the guard and the clearing below work on the same
    // reference after this.target is nulled.
    MyFragment target = this.target;
    // A second call finds null and throws. This also covers any call made after the fields below
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the marker before clearing the fields. An unbind that re-enters while the clearing
    // below is running then fails on the guard instead of clearing twice.
    this.target = null;

    // Each view field set in the constructor is set back to null here, one per binding. Fragment
    // code that reads these fields after unbind gets a NullPointerException, not a stale view.
    target.layout_nesview = null;
    target.imgAuther = null;
    target.tvAuther = null;
    target.imgRightAuther = null;
    target.rlAuther = null;
    target.imgAddress = null;
    target.tvAddress = null;
    target.imgRightAddress = null;
    target.rlAddress = null;
    target.rl_account_management = null;
    target.imgAbout = null;
    target.tvAbout = null;
    target.imgRightAbout = null;
    target.rlAbout = null;
    target.imgSetting = null;
    target.tvSetting = null;
    target.imgRightSetting = null;
    target.rlSetting = null;
    target.imgbgForemanAvatar = null;
    target.tvWorkCycle = null;
    target.tvWorkPeopleNum = null;
    target.tvAuthered = null;
    target.layoutWorkInfo = null;
    target.imgIsworking = null;
    target.tvIsworking = null;
    target.tvAccoutinfo = null;
    target.tvDesc = null;
    target.tvWorkAddress = null;
    target.tvEditinfo = null;
    target.llMyproject = null;
    target.llVip = null;
    target.llRelease = null;
    target.llMyacount = null;
    target.llMyextension = null;
    target.rlTitle = null;
    target.mTvAutheredText = null;
    target.mTvWantaddressText = null;
    target.mTvMyproject = null;
    target.mLlParent = null;
    target.tv_news_num = null;
    target.imgCircle = null;
    target.tvCircle = null;
    target.imgRightCircle = null;
    target.rlCircle = null;
    target.imgMyCircle = null;
    target.tvMyCircle = null;
    target.tvYl = null;
    target.imgRightMyCircle = null;
    target.rlMyCircle = null;
    target.imgPower = null;
    target.tvPower = null;
    target.rlPower = null;
    target.imgAccountManagement = null;
    target.tvChangephone = null;
    target.imgRightAccountManagement = null;
    target.line = null;
    target.tv_user_role = null;

    // Removing each listener breaks the link from the view to the anonymous listener to the
    // fragment that the listener captured. Without this, a view that outlives the fragment would
    // keep the fragment in memory.
    rlAutherClickView.setOnClickListener(null);
    rlAutherClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlAccountManagementClickView.setOnClickListener(null);
    rlAccountManagementClickView = null;
    rlAboutClickView.setOnClickListener(null);
    rlAboutClickView = null;
    rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
    imgbgForemanAvatarClickView.setOnClickListener(null);
    imgbgForemanAvatarClickView = null;
    imgIsworkingClickView.setOnClickListener(null);
    imgIsworkingClickView = null;
    tvEditinfoClickView.setOnClickListener(null);
    tvEditinfoClickView = null;
    llMyprojectClickView.setOnClickListener(null);
    llMyprojectClickView = null;
    llVipClickView.setOnClickListener(null);
    llVipClickView = null;
    llReleaseClickView.setOnClickListener(null);
    llReleaseClickView = null;
    llMyacountClickView.setOnClickListener(null);
    llMyacountClickView = null;
    llMyextensionClickView.setOnClickListener(null);
    llMyextensionClickView = null;
    rlCircleClickView.setOnClickListener(null);
    rlCircleClickView = null;
    tvYlClickView.setOnClickListener(null);
    tvYlClickView = null;
    rlMyCircleClickView.setOnClickListener(null);
    rlMyCircleClickView = null;
    rlPowerClickView.setOnClickListener(null);
    rlPowerClickView = null;
    tvUserRoleClickView.setOnClickListener(null);
    // Clearing the last stored view leaves this object holding nothing. It cannot be bound again,
    // so a new layout needs a new instance.
    tvUserRoleClickView = null;
  }
}
