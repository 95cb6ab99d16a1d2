/*
 * Binds the profile-editing screen's views into EditUserInfoActivity's fields and sends clicks on
 * nine of them to the activity's single onClick. The nine are the seven RelativeLayout rows, the
 * avatar layout and the avatar image. Lookups search a source view, which is the decor view by
 * default. ButterKnife's Utils throws if a required id is missing or the found view has another
 * class. Each clickable view is also kept in a field here so that unbind, after nulling the
 * activity's fields, can remove its listener. unbind may run only once.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.util.JustifyTextView;
import com.cydabex.luping.mode_common.view.TitleBar;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks bindings as already cleared.
   */
  private EditUserInfoActivity target;

  /**
   * Each of these nine View fields exists only so unbind can detach the click listener of one
   * clickable view.
   */
  private View rlInvitationView;

  private View rlWorkageView;

  private View rlAgeView;

  private View rlSexView;

  private View rlEthnicView;

  private View rlAreaSortCodeView;

  private View rlIntroduceView;

  private View layoutAvatarView;

  private View imgbtnAvatarView;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // A scratch holder, reused for each clickable view before it is cast into the activity's field
    // and stored here.
    View view;
    target.mImgRightAbout = Utils.findRequiredViewAsType(source, R.id.img_right_about, "field 'mImgRightAbout'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mImgRightInvitation = Utils.findRequiredViewAsType(source, R.id.img_right_invitation, "field 'mImgRightInvitation'", ImageView.class);
    // The view with this id must be an EmojiTextView, or a subclass of it, or the lookup throws.
    target.mTvNicknameText = Utils.findRequiredViewAsType(source, R.id.tv_nickname_text, "field 'mTvNicknameText'", EmojiTextView.class);
    // The description names both the field and the method, so the exception message points to both
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_invitation, "field 'mRlInvitation' and method 'onClick'");
    target.mRlInvitation = Utils.castView(view, R.id.rl_invitation, "field 'mRlInvitation'", RelativeLayout.class);
    rlInvitationView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling has
    // been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call the same onClick, so the activity must tell them apart by
        // the view it receives.
        target.onClick(v);
      }
    });
    // From here, each profile row is bound the same way: a TextView, an ImageView and a second
    // TextView, then the RelativeLayout container that takes the clicks.
    target.mTvWorkage = Utils.findRequiredViewAsType(source, R.id.tv_workage, "field 'mTvWorkage'", TextView.class);
    target.mImgRightWorkage = Utils.findRequiredViewAsType(source, R.id.img_right_workage, "field 'mImgRightWorkage'", ImageView.class);
    target.mTvWorkageText = Utils.findRequiredViewAsType(source, R.id.tv_workage_text, "field 'mTvWorkageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workage, "field 'mRlWorkage' and method 'onClick'");
    target.mRlWorkage = Utils.castView(view, R.id.rl_workage, "field 'mRlWorkage'", RelativeLayout.class);
    rlWorkageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mImgRightAge = Utils.findRequiredViewAsType(source, R.id.img_right_age, "field 'mImgRightAge'", ImageView.class);
    target.mTvAgeText = Utils.findRequiredViewAsType(source, R.id.tv_age_text, "field 'mTvAgeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'mRlAge' and method 'onClick'");
    target.mRlAge = Utils.castView(view, R.id.rl_age, "field 'mRlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mImgRightSex = Utils.findRequiredViewAsType(source, R.id.img_right_sex, "field 'mImgRightSex'", ImageView.class);
    target.mTvSexText = Utils.findRequiredViewAsType(source, R.id.tv_sex_text, "field 'mTvSexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onClick'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEthnic = Utils.findRequiredViewAsType(source, R.id.tv_ethnic, "field 'mTvEthnic'", TextView.class);
    target.mImgRightEthnic = Utils.findRequiredViewAsType(source, R.id.img_right_ethnic, "field 'mImgRightEthnic'", ImageView.class);
    target.mTvEthnicText = Utils.findRequiredViewAsType(source, R.id.tv_ethnic_text, "field 'mTvEthnicText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ethnic, "field 'mRlEthnic' and method 'onClick'");
    target.mRlEthnic = Utils.castView(view, R.id.rl_ethnic, "field 'mRlEthnic'", RelativeLayout.class);
    rlEthnicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAreaSortCode = Utils.findRequiredViewAsType(source, R.id.tv_areaSortCode, "field 'mTvAreaSortCode'", TextView.class);
    target.mImgRightAreaSortCode = Utils.findRequiredViewAsType(source, R.id.img_right_areaSortCode, "field 'mImgRightAreaSortCode'", ImageView.class);
    target.mTvAreaSortCodeText = Utils.findRequiredViewAsType(source, R.id.tv_areaSortCode_text, "field 'mTvAreaSortCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_areaSortCode, "field 'mRlAreaSortCode' and method 'onClick'");
    target.mRlAreaSortCode = Utils.castView(view, R.id.rl_areaSortCode, "field 'mRlAreaSortCode'", RelativeLayout.class);
    rlAreaSortCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found without a class check, so any view type with this id is accepted.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mImgRightIntroduce = Utils.findRequiredViewAsType(source, R.id.img_right_introduce, "field 'mImgRightIntroduce'", ImageView.class);
    // This row's value text must be a JustifyTextView, unlike the plain TextViews used in the
    // other rows.
    target.mTvIntroduceText = Utils.findRequiredViewAsType(source, R.id.tv_introduce_text, "field 'mTvIntroduceText'", JustifyTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'mRlIntroduce' and method 'onClick'");
    target.mRlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'mRlIntroduce'", RelativeLayout.class);
    rlIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.bar_user_info = Utils.findRequiredViewAsType(source, R.id.bar_user_info, "field 'bar_user_info'", TitleBar.class);
    // The avatar layout and the avatar image below each get their own listener, but both call the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layout_avatar' and method 'onClick'");
    target.layout_avatar = Utils.castView(view, R.id.layout_avatar, "field 'layout_avatar'", RelativeLayout.class);
    layoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_avatar, "field 'imgbtn_avatar' and method 'onClick'");
    target.imgbtn_avatar = Utils.castView(view, R.id.imgbtn_avatar, "field 'imgbtn_avatar'", ImageView.class);
    imgbtnAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above even if
    // this one is interrupted.
    this.target = null;

    target.mImgRightAbout = null;
    target.mTvNickname = null;
    target.mImgRightInvitation = null;
    target.mTvNicknameText = null;
    target.mRlInvitation = null;
    target.mTvWorkage = null;
    target.mImgRightWorkage = null;
    target.mTvWorkageText = null;
    target.mRlWorkage = null;
    target.mTvAge = null;
    target.mImgRightAge = null;
    target.mTvAgeText = null;
    target.mRlAge = null;
    target.mTvSex = null;
    target.mImgRightSex = null;
    target.mTvSexText = null;
    target.mRlSex = null;
    target.mTvEthnic = null;
    target.mImgRightEthnic = null;
    target.mTvEthnicText = null;
    target.mRlEthnic = null;
    target.mTvAreaSortCode = null;
    target.mImgRightAreaSortCode = null;
    target.mTvAreaSortCodeText = null;
    target.mRlAreaSortCode = null;
    target.mLine1 = null;
    target.mTvIntroduce = null;
    target.mImgRightIntroduce = null;
    target.mTvIntroduceText = null;
    target.mRlIntroduce = null;
    target.mLine2 = null;
    target.bar_user_info = null;
    target.layout_avatar = null;
    target.imgbtn_avatar = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from its
    // view.
    rlInvitationView.setOnClickListener(null);
    rlInvitationView = null;
    rlWorkageView.setOnClickListener(null);
    rlWorkageView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlEthnicView.setOnClickListener(null);
    rlEthnicView = null;
    rlAreaSortCodeView.setOnClickListener(null);
    rlAreaSortCodeView = null;
    rlIntroduceView.setOnClickListener(null);
    rlIntroduceView = null;
    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    imgbtnAvatarView.setOnClickListener(null);
    imgbtnAvatarView = null;
  }
}
