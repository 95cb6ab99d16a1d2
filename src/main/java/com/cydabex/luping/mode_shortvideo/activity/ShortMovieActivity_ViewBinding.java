/*
 * Binds ShortMovieActivity's views from a root view with ButterKnife and sends clicks on four of
 * them (ivLike, ivReply, ivHead, imgbtn_delete) to the activity's single onViewClicked method. The
 * constructor fills the target's fields and keeps each clickable view in a private field. unbind
 * later uses those kept views to detach the listeners after it has cleared the target's fields.
 * The two calls must run in that order, and unbind may run only once.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class ShortMovieActivity_ViewBinding implements Unbinder {
  private ShortMovieActivity target;

  /**
   * Holds the view bound to ivLike so unbind can still detach its listener after target.ivLike has
   * been set to null; the other view fields below do the same for their own views.
   */
  private View view7f0a0382;

  private View view7f0a039b;

  private View view7f0a0379;

  private View view7f0a0323;

  public ShortMovieActivity_ViewBinding(ShortMovieActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShortMovieActivity_ViewBinding(final ShortMovieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Clickable views take a separate find, cast and store step so that the same View can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view7f0a0382 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap produces at most
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, which must tell the views apart by the clicked
        // view it is given.
        target.onViewClicked(clicked);
      }
    });
    target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onViewClicked'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    view7f0a039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view7f0a0379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_livebg = Utils.findRequiredViewAsType(source, R.id.rl_livebg, "field 'rl_livebg'", RelativeLayout.class);
    target.tv_tolive = Utils.findRequiredViewAsType(source, R.id.tv_tolive, "field 'tv_tolive'", TextView.class);
    target.ll_right_content = Utils.findRequiredViewAsType(source, R.id.ll_right_content, "field 'll_right_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_delete, "field 'imgbtn_delete' and method 'onViewClicked'");
    target.imgbtn_delete = Utils.castView(view, R.id.imgbtn_delete, "field 'imgbtn_delete'", ImageView.class);
    view7f0a0323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShortMovieActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.tvContent = null;
    target.ivLike = null;
    target.tvLikenum = null;
    target.ivReply = null;
    target.tvReplynum = null;
    target.activityDetailPlayer = null;
    target.tvNickname = null;
    target.ivHead = null;
    target.rl_livebg = null;
    target.tv_tolive = null;
    target.ll_right_content = null;
    target.imgbtn_delete = null;

    // Listeners are removed through the kept views, because the matching target fields were
    // already nulled above.
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;
    view7f0a0379.setOnClickListener(null);
    view7f0a0379 = null;
    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
  }
}
