/*
 * Manages the three co-host slots found by id in the activity. Users get slots through
 * applyVideoView and give them back through recycleVideoView. Each slot's close button reports its
 * user to OnRoomVideoQuitListener.
 */
package com.cydabex.luping.tencent_live.wedget.video;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydabex.luping.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦小画面管理：界面上的三个小画面（video_player1~3），按用户分配和回收；
 * 小画面上的关闭按钮（kick_out1~3）回调 OnRoomVideoQuitListener（主播踢下麦用，没有监听时隐藏）
 */
public class TCVideoViewMgr {
    /**
     * Order matches the id arrays, so index 0 is video_player1.
     */
    private final List<TCVideoView> mVideoViews = new ArrayList<>();

    public interface OnRoomVideoQuitListener {
        void onRoomVideoQuit(String userID);
    }

    public TCVideoViewMgr(Activity context, final OnRoomVideoQuitListener listener) {
        // The four arrays run in parallel: index i joins one slot's video, loading views and close
        // button.
        int[] videoIds = {R.id.video_player1, R.id.video_player2, R.id.video_player3};
        int[] bkgIds = {R.id.loading_background1, R.id.loading_background2, R.id.loading_background3};
        int[] imgIds = {R.id.loading_imageview1, R.id.loading_imageview2, R.id.loading_imageview3};
        int[] kickIds = {R.id.kick_out1, R.id.kick_out2, R.id.kick_out3};
        for (int i = 0; i < videoIds.length; i++) {
            final TCVideoView videoView = new TCVideoView((TXCloudVideoView) context.findViewById(videoIds[i]),
                    (FrameLayout) context.findViewById(bkgIds[i]), (ImageView) context.findViewById(imgIds[i]));
            View kick = context.findViewById(kickIds[i]);
            // Without a listener the close buttons are hidden.
            if (listener == null) {
                kick.setVisibility(View.GONE);
            } else {
                kick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on a free slot are ignored; the id sent is the one held at tap
                        // time.
                        if (videoView.isUsed) {
                            listener.onRoomVideoQuit(videoView.userID);
                        }
                    }
                });
            }
            mVideoViews.add(videoView);
        }
    }

    /**
     * 第一个空闲的小画面（没有空闲时返回第一个）
     */
    public TCVideoView getFirstRoomView() {
        // Scans in slot order.
        for (TCVideoView view : mVideoViews) {
            if (!view.isUsed) {
                return view;
            }
        }
        // With every slot busy, returns slot 0 while it is still in use.
        return mVideoViews.get(0);
    }

    /**
     * 给用户分配小画面：已分配过的返回原来的，否则取一个空闲的；都占满时返回 null
     */
    public TCVideoView applyVideoView(String id) {
        if (id == null) {
            // A null id gets no slot.
            return null;
        }
        // Asking again with the same id returns the same slot, so one user never holds two.
        for (TCVideoView view : mVideoViews) {
            if (view.isUsed && id.equals(view.userID)) {
                return view;
            }
        }
        for (TCVideoView view : mVideoViews) {
            if (!view.isUsed) {
                // setUsed(true) shows the video but leaves userID alone, so the id is set just
                // after.
                view.setUsed(true);
                view.userID = id;
                return view;
            }
        }
        // null when all three slots are busy.
        return null;
    }

    /**
     * 回收某个用户的小画面
     */
    public void recycleVideoView(String id) {
        for (TCVideoView view : mVideoViews) {
            // Null-safe; a null id matches no slot, and every slot holding the id is released.
            if (view.userID != null && view.userID.equals(id)) {
                view.setUsed(false);
            }
        }
    }

    /**
     * 回收全部小画面
     */
    public void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            // Each slot is released whether it was busy or not.
            view.setUsed(false);
        }
    }

    /**
     * 小画面上是否显示调试信息
     */
    public void showLog(boolean show) {
        for (TCVideoView view : mVideoViews) {
            // Only busy slots are switched; slots taken later keep their default.
            if (view.isUsed) {
                view.videoView.showLog(show);
            }
        }
    }
}
