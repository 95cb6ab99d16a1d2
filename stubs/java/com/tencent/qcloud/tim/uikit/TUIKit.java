// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): entry point. It sets up and logs in to
// the IM SDK (the com.tencent.imsdk stand-in) and passes the SDK's offline and signature events to the
// IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String TAG = "TUIKit";

    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();

    private static final V2TIMSDKListener sSDKListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : sIMEventListeners) {
                l.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener l : sIMEventListeners) {
                l.onUserSigExpired();
            }
        }
    };

    /**
     * Sets up the kit and the IM SDK with the app's SDKAppID. configs may be null for the defaults;
     * otherwise its general settings become the ones TUIKitConfigs.getConfigs() hands out.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        if (configs != null && configs != TUIKitConfigs.getConfigs()) {
            TUIKitConfigs.getConfigs().setGeneralConfig(configs.getGeneralConfig());
        }
        V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, sdkConfig, sSDKListener);
        FileUtil.initPath();
        ConversationManagerKit.getInstance().init();
        TUIKitLog.i(TAG, "init sdkAppID=" + sdkAppID);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // The conversation listener is set again, since an unInit in between drops it.
                ConversationManagerKit.getInstance().init();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /** Logs out, drops the conversation state and shuts the IM SDK down. */
    public static void unInit() {
        logout(null);
        ConversationManagerKit.getInstance().destroyConversation();
        V2TIMManager.getInstance().unInitSDK();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }
}
