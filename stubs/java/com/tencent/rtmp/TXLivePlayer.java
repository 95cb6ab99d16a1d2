// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// a live stream player. Nothing is fetched or drawn here: starting reports PLAY_EVT_PLAY_BEGIN and
// stopping PLAY_EVT_PLAY_END to the listener, on the main thread as the SDK does; the player's view names
// the stream it shows (its content description) while it plays.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private String mUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /** 0 when started, -1 with no URL. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        if (mView != null) {
            mView.setContentDescription(url);
        }
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (mUrl != null) {
            mUrl = null;
            if (mView != null) {
                mView.setContentDescription(null);
            }
            report(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
        }
        return 0;
    }

    private void report(final int event, String description) {
        final ITXLivePlayListener listener = mListener;
        if (listener == null) {
            return;
        }
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPlayEvent(event, param);
            }
        });
    }
}
