// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the payload of an IM offline push
// (the "entity" JSON of the push's ext), telling which chat or call to open.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    public static final int DEFAULT_VERSION = 1;
    public static final int REDIRECT_ACTION_CHAT = 1;
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = DEFAULT_VERSION;
    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int chatType = 1;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    /** Seconds since the epoch. */
    public long sendTime = 0;
}
