/*
 * Wraps one bullet-comment view. setDanmakuView must run first and starts the view. addDanmu
 * queues a white 15sp live item timed 1.2 s after the view's clock, pause and resume follow the
 * screen lifecycle, and destroy releases the view and clears the reference so later calls do
 * nothing.
 */
package com.cydabex.luping.tencent_live.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * 弹幕管理：驱动弹幕控件（开始、暂停、继续、释放），添加“昵称：内容”形式的弹幕，在控件时钟的 1.2 秒后出现
 */
public class TCDanmuMgr {
    /**
     * Milliseconds added to the view's current time, so a new item enters slightly after it is
     * added.
     */
    private static final long DELAY = 1200;

    private Context mContext;
    private IDanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    /**
     * 设置弹幕控件并开始
     */
    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        mDanmakuView.start();
    }

    /**
     * 添加一条弹幕
     *
     * @param headImg 发送者头像
     * @param name    发送者昵称
     * @param text    内容
     */
    public void addDanmu(String headImg, String name, String text) {
        // Items added before the view is prepared, or after destroy, are dropped rather than
        // queued.
        if (mDanmakuView == null || !mDanmakuView.isPrepared()) {
            return;
        }
        BaseDanmaku danmaku = new BaseDanmaku();
        // A name n and text t give "n：t". A null or empty name gives just t.
        danmaku.text = (TextUtils.isEmpty(name) ? "" : name + "：") + text;
        danmaku.textColor = Color.WHITE;
        danmaku.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, mContext.getResources().getDisplayMetrics());
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = true;
        danmaku.setTime(mDanmakuView.getCurrentTime() + DELAY);
        mDanmakuView.addDanmaku(danmaku);
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        // Only a paused view is resumed, so calling this on a running view does nothing.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
