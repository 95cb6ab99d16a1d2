// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// the conversations of the user logged in.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final IMStore store = IMStore.get();

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        store.conversationListener = listener;
        store.conversationListenerOwner = store.loginUser;
    }

    /** A page of count conversations from nextSeq (0 for the first), newest change first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (store) {
            all = store.loginUser == null ? null : store.conversationsOfLoginUser();
        }
        if (all == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        if (callback != null) callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), page));
    }

    /** Removes the conversation and its messages for the user logged in (the other party keeps theirs). */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        boolean loggedIn;
        synchronized (store) {
            loggedIn = store.loginUser != null;
            if (loggedIn) store.convsOf(store.loginUser).remove(conversationID);
        }
        if (!loggedIn) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

}
