// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share target (WeChat, QQ, SMS...). No platform client is reachable here, so share() answers
 * the listener with onError (on the main thread) and sends nothing.
 */
public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_SHARE,
                        new Throwable("ShareSDK is not served here: " + name + " share is not available"));
            }
        });
    }

    /** What to share, kept as named values. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) { params.put("title", title); }
        public void setText(String text) { params.put("text", text); }
        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }
        public void setUrl(String url) { params.put("url", url); }
        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }
        public void setShareType(int shareType) { params.put("shareType", shareType); }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
