// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// messages. Sending stores the message in the sender's conversation and in each receiver's (a group
// message in every member's), counts it unread for the receivers, and tells the listeners of the user
// logged in about the message and the conversation.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps messages only in memory in the shared IMStore, so they reach only the conversations held
 * in this process, while the real SDK sends them through Tencent's servers. Every call here
 * finishes and runs its callbacks before it returns, unlike the real SDK, whose callbacks come
 * asynchronously.
 */
public class V2TIMMessageManager {
    private final IMStore store = IMStore.get();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /** duration in seconds. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        m.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return m;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !store.msgListeners.contains(listener)) {
            store.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        store.msgListeners.remove(listener);
    }

    /**
     * Sends to one user (receiver) or to a group (groupID). Returns the message ID, or null when the
     * message could not be sent.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored in this stub, while the real
        // SDK uses them for message priority, online-only delivery and offline push.
        boolean toGroup = groupID != null && !groupID.isEmpty();
        boolean toUser = receiver != null && !receiver.isEmpty();
        int code = 0;
        String desc = null;
        V2TIMConversation selfConversation = null;
        boolean selfConversationNew = false;
        // a message that reaches the user of this phone from another one changes that user's conversation too
        String owner = store.conversationListenerOwner;
        V2TIMConversation ownerConversation = null;
        boolean ownerConversationNew = false;
        synchronized (store) {
            String self = store.loginUser;
            IMStore.Group g = toGroup ? store.groups.get(groupID) : null;
            if (message == null || toGroup == toUser) {
                code = IMStore.ERR_INVALID_PARAMETERS;
                desc = "invalid parameters: a message and one of receiver or groupID are needed";
            } else if (self == null) {
                code = IMStore.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                code = IMStore.ERR_INVALID_PARAMETERS;
                desc = "message was already sent";
            } else if (toGroup && g == null) {
                code = IMStore.ERR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (toGroup && !g.members.containsKey(self)) {
                code = IMStore.ERR_NO_PERMISSION;
                desc = "not a member of this group";
            } else {
                V2TIMUserFullInfo me = store.user(self);
                long now = System.currentTimeMillis();
                message.msgID = self + "-" + now + "-" + store.nextSeq();
                message.timestamp = now / 1000;
                message.sender = self;
                message.nickName = me.nickName;
                message.faceUrl = me.faceUrl;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                if (toGroup) {
                    message.groupID = groupID;
                    for (String member : g.members.keySet()) {
                        boolean isNew = deliver(member, V2TIMConversation.V2TIM_GROUP, groupID, message, !member.equals(self), now);
                        if (member.equals(self)) {
                            selfConversationNew = isNew;
                        } else if (member.equals(owner)) {
                            ownerConversationNew = isNew;
                            ownerConversation = store.snapshot(IMStore.convID(V2TIMConversation.V2TIM_GROUP, groupID),
                                    store.convsOf(owner).get(IMStore.convID(V2TIMConversation.V2TIM_GROUP, groupID)));
                        }
                    }
                    selfConversation = store.snapshot(IMStore.convID(V2TIMConversation.V2TIM_GROUP, groupID),
                            store.convsOf(self).get(IMStore.convID(V2TIMConversation.V2TIM_GROUP, groupID)));
                } else {
                    message.userID = receiver;
                    selfConversationNew = deliver(self, V2TIMConversation.V2TIM_C2C, receiver, message, false, now);
                    if (!receiver.equals(self)) {
                        store.user(receiver);
                        boolean isNew = deliver(receiver, V2TIMConversation.V2TIM_C2C, self, message, true, now);
                        if (receiver.equals(owner)) {
                            ownerConversationNew = isNew;
                            ownerConversation = store.snapshot(IMStore.convID(V2TIMConversation.V2TIM_C2C, self),
                                    store.convsOf(owner).get(IMStore.convID(V2TIMConversation.V2TIM_C2C, self)));
                        }
                    }
                    selfConversation = store.snapshot(IMStore.convID(V2TIMConversation.V2TIM_C2C, receiver),
                            store.convsOf(self).get(IMStore.convID(V2TIMConversation.V2TIM_C2C, receiver)));
                }
            }
        }
        if (code != 0) {
            if (message != null && message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            V2TIMManager.fail(callback, code, desc);
            return null;
        }
        if (callback != null) {
            // Progress is reported once, at 100, since nothing is uploaded here; the real SDK
            // reports upload progress for media messages.
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        // This stub hands every sent message to every registered listener, including the sender's
        // own message on this device, whereas the real SDK's onRecvNewMessage reports messages
        // received from others.
        for (V2TIMAdvancedMsgListener l : store.msgListeners) {
            l.onRecvNewMessage(message);
        }
        store.notifyConversation(selfConversation, selfConversationNew);
        store.notifyConversation(ownerConversation, ownerConversationNew);
        return message.msgID;
    }

    /** Adds a message to owner's conversation with peer; true when the conversation is new. Lock held. */
    private boolean deliver(String owner, int type, String peer, V2TIMMessage message, boolean unread, long now) {
        Map<String, IMStore.Conv> convs = store.convsOf(owner);
        String id = IMStore.convID(type, peer);
        IMStore.Conv c = convs.get(id);
        boolean isNew = c == null;
        if (isNew) {
            c = new IMStore.Conv();
            c.type = type;
            c.peer = peer;
            convs.put(id, c);
        }
        c.messages.add(message);
        if (unread) {
            c.unread++;
        }
        c.lastTime = now;
        return isNew;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest ones with no lastMsg), newest first. */
    private void history(int type, String peer, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> list = null;
        synchronized (store) {
            if (store.loginUser != null) {
                list = new ArrayList<>();
                IMStore.Conv c = store.convsOf(store.loginUser).get(IMStore.convID(type, peer));
                if (c != null) {
                    int end = c.messages.size();
                    if (lastMsg != null) {
                        int i = c.messages.indexOf(lastMsg);
                        if (i >= 0) end = i;
                    }
                    for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                        list.add(c.messages.get(i));
                    }
                }
            }
        }
        if (list == null) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess(list);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markRead(int type, String peer, V2TIMCallback callback) {
        V2TIMConversation changed = null;
        boolean loggedIn;
        synchronized (store) {
            loggedIn = store.loginUser != null;
            if (loggedIn) {
                String id = IMStore.convID(type, peer);
                IMStore.Conv c = store.convsOf(store.loginUser).get(id);
                if (c != null && c.unread != 0) {
                    c.unread = 0;
                    changed = store.snapshot(id, c);
                }
            }
        }
        if (!loggedIn) {
            V2TIMManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (callback != null) callback.onSuccess();
        store.notifyConversation(changed, false);
    }
}
