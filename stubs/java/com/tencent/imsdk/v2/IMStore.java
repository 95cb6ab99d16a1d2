// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// the IM service kept in memory in this process: accounts and profiles, friends, groups and their
// members, every user's conversations with their messages and unread counts, and the listeners of the
// user logged in. V2TIMManager and its managers, and the older TIM classes, all work on it. Callbacks
// and listeners run on the calling thread, outside the lock.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMStore {
    // error codes as the SDK reports them
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_NO_PERMISSION = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_ALREADY_GROUP_MEMBER = 10013;
    public static final int ERR_NOT_FRIEND = 31704;

    private static final IMStore INSTANCE = new IMStore();

    public static IMStore get() {
        return INSTANCE;
    }

    static class Group {
        String groupID;
        String groupType;
        String groupName;
        String owner;
        final LinkedHashMap<String, Long> members = new LinkedHashMap<>(); // userID -> join time (s)
    }

    static class Conv {
        int type;
        String peer; // userID or groupID
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        long lastTime; // ms of the last change, orders the list
    }

    volatile String loginUser;
    volatile int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, Set<String>> friends = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>(); // owner -> conversationID -> Conv
    private long seq;

    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    volatile V2TIMConversationListener conversationListener;
    /** The user logged in when the conversation listener was set: the user of this phone. */
    volatile String conversationListenerOwner;
    volatile V2TIMSDKListener sdkListener;

    private IMStore() {
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    /** The profile of a user, made on first sight. Call with the lock held. */
    V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo u = users.get(userID);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = userID;
            users.put(userID, u);
        }
        return u;
    }

    Set<String> friendsOf(String userID) {
        Set<String> s = friends.get(userID);
        if (s == null) {
            s = new HashSet<>();
            friends.put(userID, s);
        }
        return s;
    }

    static String convID(int type, String peer) {
        return (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peer;
    }

    LinkedHashMap<String, Conv> convsOf(String owner) {
        LinkedHashMap<String, Conv> m = convs.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            convs.put(owner, m);
        }
        return m;
    }

    /** A conversation as the user logged in sees it now. Call with the lock held. */
    V2TIMConversation snapshot(String conversationID, Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = conversationID;
        v.type = c.type;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            v.groupID = c.peer;
            Group g = groups.get(c.peer);
            v.showName = g != null && g.groupName != null && !g.groupName.isEmpty() ? g.groupName : c.peer;
        } else {
            v.userID = c.peer;
            V2TIMUserFullInfo u = users.get(c.peer);
            v.showName = u != null && u.nickName != null && !u.nickName.isEmpty() ? u.nickName : c.peer;
            v.faceUrl = u != null ? u.faceUrl : null;
        }
        v.unreadCount = c.unread;
        v.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return v;
    }

    /** Conversations of the user logged in, newest change first. Call with the lock held. */
    List<V2TIMConversation> conversationsOfLoginUser() {
        List<Map.Entry<String, Conv>> entries = new ArrayList<>();
        if (loginUser != null) {
            entries.addAll(convsOf(loginUser).entrySet());
        }
        java.util.Collections.sort(entries, new java.util.Comparator<Map.Entry<String, Conv>>() {
            @Override
            public int compare(Map.Entry<String, Conv> a, Map.Entry<String, Conv> b) {
                return Long.compare(b.getValue().lastTime, a.getValue().lastTime);
            }
        });
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, Conv> e : entries) {
            list.add(snapshot(e.getKey(), e.getValue()));
        }
        return list;
    }

    /** Tells the conversation listener that one conversation of the user logged in appeared or changed. */
    void notifyConversation(V2TIMConversation conversation, boolean isNew) {
        V2TIMConversationListener l = conversationListener;
        if (l == null || conversation == null) {
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(conversation);
        if (isNew) {
            l.onNewConversation(list);
        } else {
            l.onConversationChanged(list);
        }
    }

    /**
     * The user logged in here logs in with the same account on another device: the service signs this one out
     * and tells it (onKickedOffline), as the SDK does.
     */
    public void loginElsewhere(String userID) {
        V2TIMSDKListener l;
        synchronized (this) {
            if (userID == null || !userID.equals(loginUser)) {
                return;
            }
            loginUser = null;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
            l = sdkListener;
        }
        if (l != null) l.onKickedOffline();
    }

    /** Members of a group (userID -> join time in seconds), or null when the group doesn't exist. */
    public synchronized LinkedHashMap<String, Long> groupMembers(String groupID) {
        Group g = groupID == null ? null : groups.get(groupID);
        return g == null ? null : new LinkedHashMap<>(g.members);
    }
}
