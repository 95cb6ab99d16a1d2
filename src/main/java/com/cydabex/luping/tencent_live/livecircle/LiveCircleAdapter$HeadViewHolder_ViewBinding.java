/*
 * Connects each annotated view field of LiveCircleAdapter.HeadViewHolder to the matching child of
 * the header row, and lets those references be dropped again. The constructor looks up every id in
 * the source view and assigns it to the field. unbind clears the same fields and the stored
 * target, so each binding can be undone only once.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class LiveCircleAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null by unbind, which marks the
   * binding as spent.
   */
  private LiveCircleAdapter.HeadViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw with the quoted field
   * description when the id is absent from the layout or the view has another type.
   * ButterKnife.bind in HeadViewHolder finds this class by its name.
   */
  public LiveCircleAdapter$HeadViewHolder_ViewBinding(LiveCircleAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.imgbtnWorkBreak = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak'", ImageView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    target.llFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'llFansnum'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.rl_privilege_level, "field 'rlPrivilegeLevel'", LinearLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLiveusernum = Utils.findRequiredViewAsType(source, R.id.tv_liveusernum, "field 'tvLiveusernum'", TextView.class);
    target.tv_liveuserremark = Utils.findRequiredViewAsType(source, R.id.tv_liveuserremark, "field 'tv_liveuserremark'", TextView.class);
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    // viewHead is looked up without a type check because the field is a plain View.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.layoutWorkerCircle = Utils.findRequiredViewAsType(source, R.id.layout_worker_circle, "field 'layoutWorkerCircle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveCircleAdapter.HeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.imgbtnWorkBreak = null;
    target.tvFansnum = null;
    target.tvLikenum = null;
    target.llFansnum = null;
    target.ivSex = null;
    target.tvAge = null;
    target.rlPrivilegeLevel = null;
    target.tvOnline = null;
    target.llSex = null;
    target.tvNickname = null;
    target.tvLiveusernum = null;
    target.tv_liveuserremark = null;
    target.rlUserinfo = null;
    target.viewHead = null;
    target.ivHead = null;
    target.layoutWorkerCircle = null;
  }
}
