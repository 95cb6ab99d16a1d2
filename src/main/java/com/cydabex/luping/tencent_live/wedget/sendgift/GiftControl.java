/*
 * Shows gift banners in a fixed number of slots inside a LinearLayout. loadGift either adds to a
 * showing banner as a combo or queues the gift. showNext moves the queue head into the first free
 * slot. A slot's hideTask fires SHOW_TIME ms after the last show or combo and runs the exit
 * animation; its end frees the slot and pulls the next queued gift. All timers run on the main
 * looper, and the slot state (model, endAnim) decides whether a slot is free, combinable or
 * fading.
 */
package com.cydabex.luping.tencent_live.wedget.sendgift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 送礼横幅：在给定的 LinearLayout 里放几个横幅位置，礼物依次显示（每个显示 3 秒），位置都占满时排队；
 * 同一个人连续送同一个礼物时在正在显示的横幅上累加数量（连击）。
 * hideMode 为 true 时空闲的位置隐藏为 GONE，否则为 INVISIBLE（保留位置）。
 */
public class GiftControl {
    /**
     * Milliseconds a banner stays before its exit animation, counted again from each combo.
     */
    private static final long SHOW_TIME = 3000;

    private Context mContext;
    /**
     * Main-looper handler, so hide tasks touch the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<GiftFrame> mFrames = new ArrayList<>();
    /**
     * Gifts waiting for a free slot, first in first out.
     */
    private final LinkedList<GiftModel> mQueue = new LinkedList<>();
    private boolean mHideMode;
    /**
     * Replaceable through setCustormAnim; every animation is built from the instance current at
     * that moment.
     */
    private CustormAnim mCustormAnim = new CustormAnim();

    /**
     * 一个横幅位置
     */
    private class GiftFrame {
        View view;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvGift;
        ImageView ivGift;
        TextView tvNum;
        /**
         * Non-null while the slot is busy, including during its exit animation; null means the
         * slot is free.
         */
        GiftModel model;
        /**
         * Running total shown as "x" + count.
         */
        int count;
        /**
         * Set only while the exit animation runs; loadGift refuses combos on such a slot.
         */
        Animator endAnim;
        /**
         * One Runnable per slot, so removeCallbacks cancels exactly this slot's pending hide.
         */
        final Runnable hideTask = new Runnable() {
            @Override
            public void run() {
                hide(GiftFrame.this);
            }
        };
    }

    public GiftControl(Context context) {
        mContext = context;
    }

    /**
     * @param giftLayoutParent 横幅的父布局
     * @param giftLayoutCount  同时显示的横幅数
     */
    public GiftControl setGiftLayout(LinearLayout giftLayoutParent, int giftLayoutCount) {
        // Replaces any earlier slots, so it can be called again with a new count.
        giftLayoutParent.removeAllViews();
        mFrames.clear();
        for (int i = 0; i < giftLayoutCount; i++) {
            GiftFrame frame = new GiftFrame();
            frame.view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_banner, giftLayoutParent, false);
            frame.ivAvatar = frame.view.findViewById(R.id.iv_gift_sender_avatar);
            frame.tvName = frame.view.findViewById(R.id.tv_gift_sender_name);
            frame.tvGift = frame.view.findViewById(R.id.tv_gift_banner_name);
            frame.ivGift = frame.view.findViewById(R.id.iv_gift_banner_pic);
            frame.tvNum = frame.view.findViewById(R.id.tv_gift_banner_num);
            // Uses the hide mode set so far; setHideMode called later updates only free slots.
            frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
            giftLayoutParent.addView(frame.view);
            mFrames.add(frame);
        }
        return this;
    }

    public GiftControl setHideMode(boolean hideMode) {
        mHideMode = hideMode;
        for (GiftFrame frame : mFrames) {
            if (frame.model == null) {
                frame.view.setVisibility(hideMode ? View.GONE : View.INVISIBLE);
            }
        }
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim anim) {
        mCustormAnim = anim;
        return this;
    }

    /**
     * 显示一次送礼
     */
    public void loadGift(GiftModel model) {
        for (GiftFrame frame : mFrames) {
            // A combo needs the same gift id and the same sender id (two nulls count as equal) on
            // a slot that is not fading out.
            if (frame.model != null && frame.endAnim == null && equalsText(frame.model.getGiftId(), model.getGiftId())
                    && equalsText(frame.model.getSendUserId(), model.getSendUserId())) {
                // 连击：累加数量并重新计时
                frame.count += Math.max(1, model.getGiftCount());
                frame.tvNum.setText("x" + frame.count);
                mCustormAnim.comboAnim(frame.tvNum).start();
                // Restarts the 3 s timer, so a steady stream of combos keeps the banner up.
                mHandler.removeCallbacks(frame.hideTask);
                mHandler.postDelayed(frame.hideTask, SHOW_TIME);
                return;
            }
        }
        // Queued gifts never merge; a repeat that arrives while its first copy waits becomes a
        // separate entry.
        mQueue.add(model);
        // Shows the queue head, which may be an older gift than this one; with no free slot the
        // gift waits for a hide to finish.
        showNext();
    }

    private void showNext() {
        if (mQueue.isEmpty()) {
            return;
        }
        for (GiftFrame frame : mFrames) {
            if (frame.model == null) {
                // Slots fill in layout order.
                show(frame, mQueue.removeFirst());
                return;
            }
        }
    }

    private void show(GiftFrame frame, GiftModel model) {
        frame.model = model;
        // Counts of 0 or less are shown as x1.
        frame.count = Math.max(1, model.getGiftCount());
        frame.tvName.setText(model.getSendUserName());
        frame.tvGift.setText("送出 " + model.getGiftName());
        frame.tvNum.setText("x" + frame.count);
        Glide.with(mContext).load(model.getSendUserPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.face).error(R.drawable.face))
                .into(frame.ivAvatar);
        // The gift picture is a path appended to a fixed base URL.
        Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + model.getGiftPic()).into(frame.ivGift);
        // Undoes the offset and transparency that the previous exit animation left on a reused
        // slot.
        frame.view.setTranslationY(0);
        frame.view.setAlpha(1f);
        frame.view.setVisibility(View.VISIBLE);
        mCustormAnim.startAnim(frame.view).start();
        // The slot stays busy until this task and its exit animation finish.
        mHandler.postDelayed(frame.hideTask, SHOW_TIME);
    }

    private void hide(final GiftFrame frame) {
        Animator end = mCustormAnim.endAnim(frame.view);
        // Set before start so that combos stop matching this slot while it fades.
        frame.endAnim = end;
        end.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also triggers onAnimationEnd; cleanAll clears endAnim first, so a
                // cancelled animation fails this check and frees nothing twice.
                if (animation != frame.endAnim) {
                    return;
                }
                frame.endAnim = null;
                frame.model = null;
                frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
                frame.view.setTranslationY(0);
                // Freeing a slot is the only point where queued gifts move on besides loadGift.
                showNext();
            }
        });
        end.start();
    }

    /**
     * Null-safe string equality: null equals only null.
     */
    private static boolean equalsText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 正在显示的横幅数
     */
    public int getShowingGiftLayoutCount() {
        // Slots still fading out are counted as showing.
        int count = 0;
        for (GiftFrame frame : mFrames) {
            if (frame.model != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 清除正在显示和排队的全部礼物
     */
    public void cleanAll() {
        mQueue.clear();
        for (GiftFrame frame : mFrames) {
            mHandler.removeCallbacks(frame.hideTask);
            Animator end = frame.endAnim;
            // Cleared before cancel(), so the end listener sees a mismatch and does not call
            // showNext.
            frame.endAnim = null;
            if (end != null) {
                end.cancel();
            }
            frame.model = null;
            frame.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
        }
    }
}
