/*
 * Immutable event holding one Tencent IM MessageInfo. The constructor stores the reference it is
 * given, and the getter returns that same object.
 */
package com.cydabex.luping.mode_common.eventbus;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 请求同域群页面把一条消息发到当前群里。
 */
public class SendGroupmsgEvent {

    private MessageInfo messageInfo;

    public SendGroupmsgEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }
}
