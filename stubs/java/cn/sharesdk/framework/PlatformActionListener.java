// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Result of a platform action such as Platform.share. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);
    void onError(Platform platform, int action, Throwable t);
    void onCancel(Platform platform, int action);
}
