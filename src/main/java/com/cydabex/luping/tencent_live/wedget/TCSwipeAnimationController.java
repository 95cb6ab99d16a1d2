/*
 * Turns horizontal swipes on the screen into sliding a view off to the side and back. processEvent
 * follows one gesture from down to up. A move counts as a swipe once it passes the touch slop and
 * is more horizontal than vertical, and on release a long enough swipe calls startAnimation.
 * mIsCleared, set in startAnimation, decides whether a right swipe hides the view or a left swipe
 * restores it. setAnimationView must be called first, because a qualifying release reads the view.
 */
package com.cydabex.luping.tencent_live.wedget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 清屏：把控件层左右滑开 / 滑回
 * 在屏幕上向右滑动超过一定距离时把控件层滑出屏幕（并显示“打开”按钮），向左滑动时滑回。
 */
public class TCSwipeAnimationController {
    private static final long DURATION = 300;

    private final int mTouchSlop;
    private final int mMinSwipe;
    private View mAnimationView;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;
    /** 控件层是否已滑开 */
    private boolean mIsCleared;

    public TCSwipeAnimationController(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A quarter of the screen width; on a 1080px-wide screen, a swipe must travel more than
        // 270px.
        mMinSwipe = (int) (context.getResources().getDisplayMetrics().widthPixels / 4f);
    }

    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    /**
     * 处理屏幕上的触摸：水平滑动超过屏宽的 1/4 时清屏或还原，返回是否处理了这次滑动
     *
     * @param openWindowView 清屏后用来还原的按钮，清屏时显示、还原时隐藏
     */
    public boolean processEvent(MotionEvent event, View openWindowView) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Each gesture starts fresh from here.
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop && Math.abs(event.getX() - mDownX) > Math.abs(event.getY() - mDownY)) {
                    // Once set, mMoved stays true for the rest of the gesture, even if later moves
                    // drift back.
                    mMoved = true;
                }
                return mMoved;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    return false;
                }
                float dx = event.getX() - mDownX;
                // A right swipe hides the view only when it is not already cleared. It moves the
                // view by its own width, or by 500px if the view has no width yet.
                if (dx > mMinSwipe && !mIsCleared) {
                    startAnimation(mAnimationView.getWidth() > 0 ? mAnimationView.getWidth() : 500);
                    if (openWindowView != null) {
                        openWindowView.setVisibility(View.VISIBLE);
                    }
                    return true;
                } else if (dx < -mMinSwipe && mIsCleared) {
                    startAnimation(-mAnimationView.getTranslationX());
                    if (openWindowView != null) {
                        openWindowView.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * 控件层水平移动 target（正数向右滑出，负数滑回）
     */
    public void startAnimation(float target) {
        if (mAnimationView == null) {
            return;
        }
        float from = mAnimationView.getTranslationX();
        float to = from + target;
        // Clamped at 0 so the view never slides left of its home position. mIsCleared is set from
        // the target as the animation starts, not when it ends.
        if (to < 0) {
            to = 0;
        }
        mIsCleared = to > 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAnimationView, "translationX", from, to);
        animator.setDuration(DURATION);
        animator.start();
    }
}
