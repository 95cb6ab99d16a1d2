/*
 * Builds the enter and exit animators for a join banner view. Both are returned without being
 * started; the caller starts them and can attach listeners first.
 */
package com.cydabex.luping.tencent_live.wedget.joinroom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 进场横幅的动画：从左侧滑入、向上淡出
 */
public class CustormJoinAnim {

    /**
     * 进入：从左侧滑入
     */
    public Animator startAnim(View giftView) {
        // The view starts one full width off to the left. A view that has not been measured (width
        // 0) uses 600px instead.
        float width = giftView.getWidth() > 0 ? giftView.getWidth() : 600;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(giftView, "translationX", -width, 0),
                ObjectAnimator.ofFloat(giftView, "alpha", 0f, 1f));
        set.setDuration(400);
        // The overshoot makes the banner slide slightly past its place before it settles.
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * 退出：向上淡出
     */
    public Animator endAnim(View giftView) {
        AnimatorSet set = new AnimatorSet();
        // The exit moves the view up 60px while it fades out. The view is left in that state, so
        // whoever reuses it must reset its translation and alpha.
        set.playTogether(ObjectAnimator.ofFloat(giftView, "translationY", 0, -60),
                ObjectAnimator.ofFloat(giftView, "alpha", 1f, 0f));
        set.setDuration(400);
        return set;
    }
}
