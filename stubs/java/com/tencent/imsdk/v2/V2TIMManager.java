// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// entry point. Login accepts any non-empty user ID and signature (no signature check can be made here).
// Groups are created on the app's backend in the real service, so a group first joined here is made on
// that join.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private final IMStore store = IMStore.get();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /**
     * Ignores the context, the app ID and the config, and always returns true. The SDK's initSDK
     * can return false when initialization fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        store.sdkListener = listener;
        return true;
    }

    /** Shuts the SDK down: the user is logged out and the listeners are dropped. */
    public void unInitSDK() {
        store.loginUser = null;
        store.loginStatus = V2TIM_STATUS_LOGOUT;
        store.sdkListener = null;
        store.conversationListener = null;
        store.msgListeners.clear();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: userID or userSig is empty");
            return;
        }
        synchronized (store) {
            store.user(userID);
            store.loginUser = userID;
            store.loginStatus = V2TIM_STATUS_LOGINED;
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        store.loginUser = null;
        store.loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) callback.onSuccess();
    }

    /** The user logged in, or null. */
    public String getLoginUser() {
        return store.loginUser;
    }

    /**
     * Reports only logged in or logged out. The SDK also has a logging-in status (2), which never
     * appears here because login finishes within the call.
     */
    public int getLoginStatus() {
        return store.loginStatus;
    }

    /** Changes the fields set in info on the profile of the user logged in. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo updated;
        synchronized (store) {
            String self = store.loginUser;
            if (self == null) {
                updated = null;
            } else if (info == null) {
                fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: info is null");
                return;
            } else {
                V2TIMUserFullInfo u = store.user(self);
                u.merge(info);
                updated = u.copy();
            }
        }
        if (updated == null) {
            fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (callback != null) callback.onSuccess();
        V2TIMSDKListener l = store.sdkListener;
        if (l != null) l.onSelfInfoUpdated(updated);
    }

    /** Profiles of the given users; a user never seen has a profile with only the user ID. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (store) {
            if (store.loginUser == null) {
                list = null;
            } else {
                for (String id : userIDList) {
                    V2TIMUserFullInfo u = store.users.get(id);
                    if (u == null) {
                        u = new V2TIMUserFullInfo();
                        u.userID = id;
                    }
                    list.add(u.copy());
                }
            }
        }
        if (list == null) {
            fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (callback != null) callback.onSuccess(list);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int code = 0;
        synchronized (store) {
            String self = store.loginUser;
            if (self == null) {
                code = IMStore.ERR_SDK_NOT_LOGGED_IN;
            } else if (groupID == null || groupID.isEmpty()) {
                code = IMStore.ERR_INVALID_PARAMETERS;
            } else {
                IMStore.Group g = store.groups.get(groupID);
                if (g == null) {
                    g = new IMStore.Group();
                    g.groupID = groupID;
                    g.groupType = "Public";
                    store.groups.put(groupID, g);
                }
                if (g.members.containsKey(self)) {
                    code = IMStore.ERR_ALREADY_GROUP_MEMBER;
                } else {
                    g.members.put(self, System.currentTimeMillis() / 1000);
                }
            }
        }
        if (code == IMStore.ERR_SDK_NOT_LOGGED_IN) {
            fail(callback, code, "not logged in");
        } else if (code == IMStore.ERR_INVALID_PARAMETERS) {
            fail(callback, code, "invalid parameters: groupID is empty");
        } else if (code != 0) {
            fail(callback, code, "already group member");
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Leaves a group; the owner and a user who is not a member can't. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        int code = 0;
        synchronized (store) {
            String self = store.loginUser;
            IMStore.Group g = groupID == null ? null : store.groups.get(groupID);
            if (self == null) {
                code = IMStore.ERR_SDK_NOT_LOGGED_IN;
            } else if (g == null) {
                code = IMStore.ERR_GROUP_NOT_FOUND;
            } else if (!g.members.containsKey(self) || self.equals(g.owner)) {
                code = IMStore.ERR_NO_PERMISSION;
            } else {
                g.members.remove(self);
            }
        }
        if (code == IMStore.ERR_SDK_NOT_LOGGED_IN) {
            fail(callback, code, "not logged in");
        } else if (code == IMStore.ERR_GROUP_NOT_FOUND) {
            fail(callback, code, "group not found");
        } else if (code != 0) {
            fail(callback, code, "Can not quit this group.");
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }
}
