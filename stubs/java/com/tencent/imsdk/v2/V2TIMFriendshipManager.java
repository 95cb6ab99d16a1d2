// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// the friends of the user logged in (mutual, kept per user).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private final IMStore store = IMStore.get();

    V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> list = null;
        synchronized (store) {
            if (store.loginUser != null) {
                list = new ArrayList<>();
                for (String id : store.friendsOf(store.loginUser)) {
                    list.add(new V2TIMFriendInfo(id, store.user(id).copy()));
                }
            }
        }
        if (list == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /**
     * Adds a user to the friend list of the user logged in, and the user logged in to theirs. Every user here
     * lets anyone add them, so no one is asked.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String id = application == null ? null : application.getUserID();
        if (id == null || id.isEmpty()) {
            V2TIMManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: userID is empty");
            return;
        }
        String self;
        synchronized (store) {
            self = store.loginUser;
            if (self != null) {
                store.friendsOf(self).add(id);
                store.friendsOf(id).add(self);
            }
        }
        if (self == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess(new V2TIMFriendOperationResult(id, 0, "OK"));
        }
    }

    /**
     * Removes users from the friend list of the user logged in; with V2TIM_FRIEND_TYPE_BOTH the user
     * logged in leaves their lists too. Reports one result a user (31704 when not a friend).
     */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            V2TIMManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: userIDList is empty");
            return;
        }
        List<V2TIMFriendOperationResult> results = null;
        synchronized (store) {
            String self = store.loginUser;
            if (self != null) {
                results = new ArrayList<>();
                for (String id : userIDList) {
                    if (store.friendsOf(self).remove(id)) {
                        if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                            store.friendsOf(id).remove(self);
                        }
                        results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
                    } else {
                        results.add(new V2TIMFriendOperationResult(id, IMStore.ERR_NOT_FRIEND, "not a friend"));
                    }
                }
            }
        }
        if (results == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess(results);
        }
    }
}
