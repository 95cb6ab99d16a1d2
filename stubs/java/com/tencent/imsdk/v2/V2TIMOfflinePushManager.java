// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// offline push registration. No push service runs here; the token of the user logged in is only kept.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private final IMStore store = IMStore.get();
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (config == null || config.getToken() == null || config.getToken().isEmpty()) {
            V2TIMManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: token is empty");
            return;
        }
        if (store.loginUser == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        this.config = config;
        if (callback != null) callback.onSuccess();
    }
}
