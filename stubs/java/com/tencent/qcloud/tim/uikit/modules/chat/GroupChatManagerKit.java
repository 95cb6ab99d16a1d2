// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): group chat traffic for ChatLayout:
// sends to a group, loads a group's history and marks it read, through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class GroupChatManagerKit {
    private static GroupChatManagerKit sInstance;

    private GroupChatManagerKit() {
    }

    public static synchronized GroupChatManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new GroupChatManagerKit();
        }
        return sInstance;
    }

    public void sendMessage(String groupID, MessageInfo message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), null, groupID, 0, false, null, callback);
    }

    /** Up to count messages before lastMsg (the newest with null), newest first. */
    public void loadChatMessages(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, count, lastMsg, callback);
    }

    public void markRead(String groupID) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupID, null);
    }
}
