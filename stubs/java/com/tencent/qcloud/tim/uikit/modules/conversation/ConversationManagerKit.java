// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the conversations of the user logged
// in, read from the IM stand-in. It follows the IM's conversation changes: it hands every change of a
// group conversation to the GroupMessageUnreadWatcher, keeps the unread total of the one-to-one
// conversations for the MessageUnreadWatchers (group chats have their own count through the group
// watcher), and has the conversation lists reload.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static final String TAG = "ConversationManagerKit";
    /** updateJoinGroupUnread's first argument: the group conversation is new. */
    public static final int GROUP_CONVERSATION_NEW = 1;
    /** updateJoinGroupUnread's first argument: the group conversation changed. */
    public static final int GROUP_CONVERSATION_CHANGED = 2;

    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<MessageUnreadWatcher> mUnreadWatchers = new CopyOnWriteArrayList<>();
    private final List<Runnable> mConversationChangedListeners = new CopyOnWriteArrayList<>();
    private GroupMessageUnreadWatcher mGroupMessageUnreadWatcher;
    private int mUnreadTotal;

    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onConversations(conversationList, GROUP_CONVERSATION_NEW);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            onConversations(conversationList, GROUP_CONVERSATION_CHANGED);
        }
    };

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Starts following the IM's conversation changes and counts the unread messages. */
    public void init() {
        V2TIMManager.getConversationManager().setConversationListener(mConversationListener);
        refresh();
    }

    private void onConversations(final List<V2TIMConversation> conversations, final int kind) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupMessageUnreadWatcher groupWatcher = mGroupMessageUnreadWatcher;
                if (groupWatcher != null) {
                    for (V2TIMConversation conversation : conversations) {
                        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                            groupWatcher.updateJoinGroupUnread(kind, conversation);
                        }
                    }
                }
                refresh();
            }
        });
    }

    /** Loads every conversation of the user logged in, latest change first, as ConversationInfos. */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadConversation failed, code: " + code + "|desc: " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = new ArrayList<>();
                int unreadTotal = 0;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    infos.add(toConversationInfo(conversation));
                    if (conversation.getType() != V2TIMConversation.V2TIM_GROUP) {
                        unreadTotal += conversation.getUnreadCount();
                    }
                }
                updateUnreadTotal(unreadTotal);
                if (callBack != null) {
                    callBack.onSuccess(infos);
                }
            }
        });
    }

    private static ConversationInfo toConversationInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setTitle(TextUtils.isEmpty(conversation.getShowName()) ? info.getId() : conversation.getShowName());
        List<Object> icons = new ArrayList<>();
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            icons.add(conversation.getFaceUrl());
        }
        info.setIconUrlList(icons);
        info.setUnRead(conversation.getUnreadCount());
        info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage()));
        return info;
    }

    /** Counts again and has the conversation lists reload. */
    private void refresh() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            loadConversation(null);
        } else {
            updateUnreadTotal(0);
        }
        for (Runnable listener : mConversationChangedListeners) {
            listener.run();
        }
    }

    private void updateUnreadTotal(final int unreadTotal) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mUnreadTotal = unreadTotal;
                for (MessageUnreadWatcher watcher : mUnreadWatchers) {
                    watcher.updateUnread(mUnreadTotal);
                }
            }
        });
    }

    /** Deletes the conversation with a user (isGroup false) or a group, and its messages. */
    public void deleteConversation(String id, boolean isGroup) {
        String conversationID = (isGroup ? "group_" : "c2c_") + id;
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteConversation failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    public void setOnGroupMessageListener(GroupMessageUnreadWatcher watcher) {
        mGroupMessageUnreadWatcher = watcher;
        init();
    }

    /** Adds a watcher of the unread total; it is told the current total at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
        }
        watcher.updateUnread(mUnreadTotal);
        init();
    }

    /** listener runs on the main thread whenever the conversations may have changed. */
    public void addConversationChangedListener(Runnable listener) {
        if (!mConversationChangedListeners.contains(listener)) {
            mConversationChangedListeners.add(listener);
        }
    }

    public void removeConversationChangedListener(Runnable listener) {
        mConversationChangedListeners.remove(listener);
    }

    /** Drops the watchers and listeners (when the main screen goes or the user logs out). */
    public void destroyConversation() {
        mUnreadWatchers.clear();
        mGroupMessageUnreadWatcher = null;
        mConversationChangedListeners.clear();
        mUnreadTotal = 0;
    }

    /** Watches the unread total of the one-to-one conversations. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /**
     * Watches the group conversations: kind is GROUP_CONVERSATION_NEW or GROUP_CONVERSATION_CHANGED,
     * and conversation carries the group's ID and unread count.
     */
    public interface GroupMessageUnreadWatcher {
        void updateJoinGroupUnread(int kind, V2TIMConversation conversation);
    }
}
