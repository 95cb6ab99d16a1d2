// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): which chat a chat screen shows: the
// peer's user ID or the group ID, the chat type (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP) and the
// title. It travels in Intents.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String chatName;
    private int type;
    private String id;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
