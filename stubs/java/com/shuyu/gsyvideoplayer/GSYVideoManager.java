// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): keeps which player is the
// playing one, its tag and position. No video is decoded here.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One player plays at a time: starting a player stops the one before it. The manager remembers
 * the playing player's play tag and play position (-22 and "" while none plays), and passes the
 * activity's pause, resume and release on to it.
 */
public class GSYVideoManager {

    public static final int NO_POSITION = -22;

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer mCurrentPlayer;
    private String mPlayTag = "";
    private int mPlayPosition = NO_POSITION;
    private boolean mNeedMute = false;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    /** Makes player the playing one; the player that played before it stops. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (mCurrentPlayer != null && mCurrentPlayer != player) {
            mCurrentPlayer.release();
        }
        mCurrentPlayer = player;
        mPlayTag = player.getPlayTag();
        mPlayPosition = player.getPlayPosition();
    }

    /** Forgets player when it is the playing one. */
    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
            mPlayTag = "";
            mPlayPosition = NO_POSITION;
        }
    }

    /**
     * Leaves full screen when a full-screen player covers the activity of context.
     *
     * @return true when it did, so the back press is used up
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).exitFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.release();
        }
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
