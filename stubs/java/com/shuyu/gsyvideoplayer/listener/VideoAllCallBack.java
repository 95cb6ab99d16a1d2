// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): what a player reports.
package com.shuyu.gsyvideoplayer.listener;

/**
 * objects[0] is the video's title and objects[1] the player that reports.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
