// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// event codes and play types.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
