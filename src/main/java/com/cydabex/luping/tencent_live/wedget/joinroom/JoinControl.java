/*
 * Queues join notices and plays them through a fixed set of banner slots built by setGiftLayout.
 * loadGift adds a notice to mQueue, and showNext puts the oldest waiting notice into the first
 * free slot. show schedules the slot's hideTask after SHOW_TIME, and hide then plays the exit
 * animation. When that animation ends, the slot is freed and showNext pulls the next queued
 * notice. A slot is busy while its model is non-null.
 */
package com.cydabex.luping.tencent_live.wedget.joinroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydabex.luping.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 进场横幅：“lv.等级 昵称 进入直播间”（前三名带名次），在给定的 LinearLayout 里放几个横幅位置，
 * 每条显示 2 秒，位置都占满时排队。hideMode 为 true 时空闲的位置隐藏为 GONE，否则为 INVISIBLE。
 */
public class JoinControl {
    private static final long SHOW_TIME = 2000;

    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One entry per banner slot, in layout order; showNext always fills the earliest free slot.
     */
    private final List<JoinFrame> mFrames = new ArrayList<>();
    /**
     * First in, first out: notices that arrive while every slot is busy wait here.
     */
    private final LinkedList<JoinModel> mQueue = new LinkedList<>();
    private boolean mHideMode;
    private CustormJoinAnim mCustormAnim = new CustormJoinAnim();

    /**
     * A non-null model means the slot is busy. endAnim holds the exit animation now playing, so
     * that an outdated end callback can be recognised.
     */
    private class JoinFrame {
        View view;
        TextView tvLevel;
        TextView tvRank;
        TextView tvName;
        JoinModel model;
        Animator endAnim;
        /**
         * One Runnable per slot, so that cleanAll can remove the slot's pending hide with
         * removeCallbacks.
         */
        final Runnable hideTask = new Runnable() {
            @Override
            public void run() {
                hide(JoinFrame.this);
            }
        };
    }

    public JoinControl(Context context) {
        mContext = context;
    }

    public JoinControl setGiftLayout(LinearLayout layoutParent, int layoutCount) {
        // Rebuilds all slots from scratch. With a layoutCount of 0, notices are only queued and
        // never shown.
        layoutParent.removeAllViews();
        mFrames.clear();
        for (int i = 0; i < layoutCount; i++) {
            JoinFrame frame = new JoinFrame();
            frame.view = LayoutInflater.from(mContext).inflate(R.layout.item_join_banner, layoutParent, false);
            frame.tvLevel = frame.view.findViewById(R.id.tv_join_level);
            frame.tvRank = frame.view.findViewById(R.id.tv_join_rank);
            frame.tvName = frame.view.findViewById(R.id.tv_join_name);
            // The hide mode is read here, so calling setHideMode before setGiftLayout sets the
            // starting visibility.
            frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
            layoutParent.addView(frame.view);
            mFrames.add(frame);
        }
        return this;
    }

    public JoinControl setHideMode(boolean hideMode) {
        mHideMode = hideMode;
        for (JoinFrame frame : mFrames) {
            // Busy slots keep their visibility and take on the new mode when they are freed.
            if (frame.model == null) {
                frame.view.setVisibility(hideMode ? View.GONE : View.INVISIBLE);
            }
        }
        return this;
    }

    public JoinControl setCustormAnim(CustormJoinAnim anim) {
        mCustormAnim = anim;
        return this;
    }

    /**
     * 显示一条进场
     */
    public void loadGift(JoinModel model) {
        mQueue.add(model);
        // If setGiftLayout has not been called, there are no slots, so showNext finds none free
        // and the notice stays in the queue.
        showNext();
    }

    private void showNext() {
        if (mQueue.isEmpty()) {
            return;
        }
        // Shows at most one notice per call; other queued notices wait until a slot is freed.
        for (JoinFrame frame : mFrames) {
            if (frame.model == null) {
                show(frame, mQueue.removeFirst());
                return;
            }
        }
    }

    private void show(JoinFrame frame, JoinModel model) {
        frame.model = model;
        // An empty or null level is shown as lv.0.
        frame.tvLevel.setText("lv." + (TextUtils.isEmpty(model.getUserLevel()) ? "0" : model.getUserLevel()));
        // Only ranks 1 to 3 get a badge, so rank 2 shows NO.2, while 0 or 4 hide the badge.
        if (model.getUserRank() > 0 && model.getUserRank() <= 3) {
            frame.tvRank.setVisibility(View.VISIBLE);
            frame.tvRank.setText("NO." + model.getUserRank());
        } else {
            frame.tvRank.setVisibility(View.GONE);
        }
        frame.tvName.setText(model.getSendUserName() + " 进入直播间");
        // Reset because the previous exit animation left the view moved up and faded out.
        frame.view.setTranslationY(0);
        frame.view.setAlpha(1f);
        frame.view.setVisibility(View.VISIBLE);
        mCustormAnim.startAnim(frame.view).start();
        // The slot stays busy for SHOW_TIME plus the exit animation before the next notice can use
        // it.
        mHandler.postDelayed(frame.hideTask, SHOW_TIME);
    }

    private void hide(final JoinFrame frame) {
        Animator end = mCustormAnim.endAnim(frame.view);
        frame.endAnim = end;
        end.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An animator cancelled by cleanAll still calls onAnimationEnd. cleanAll clears
                // endAnim first, so this check makes that late callback do nothing.
                if (animation != frame.endAnim) {
                    return;
                }
                frame.endAnim = null;
                frame.model = null;
                frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
                frame.view.setTranslationY(0);
                // Freeing the slot and then pulling from the queue is what drains the waiting
                // notices.
                showNext();
            }
        });
        end.start();
    }

    /**
     * 清除正在显示和排队的全部进场
     */
    public void cleanAll() {
        mQueue.clear();
        for (JoinFrame frame : mFrames) {
            // Removing the pending hide stops a hide from starting after the clear.
            mHandler.removeCallbacks(frame.hideTask);
            Animator end = frame.endAnim;
            // Cleared before cancel(), so the end callback that cancel fires sees a mismatch and
            // does not call showNext.
            frame.endAnim = null;
            if (end != null) {
                end.cancel();
            }
            frame.model = null;
            // Translation and alpha are left as they are; show resets them the next time the slot
            // is used.
            frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
        }
    }
}
