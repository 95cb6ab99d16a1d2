// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
