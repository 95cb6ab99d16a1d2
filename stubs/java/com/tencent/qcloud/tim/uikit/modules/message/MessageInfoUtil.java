// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): builds MessageInfos, new ones to send
// (through the IM stand-in's message factory) and ones for received IM messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        return buildOwnMessage(v2TIMMessage, MessageInfo.MSG_TYPE_TEXT, message);
    }

    /** A custom message carrying data (for example JSON) as its bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        return buildOwnMessage(v2TIMMessage, MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    /** A video message; duration is in milliseconds, the IM message keeps whole seconds. */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath);
        return buildOwnMessage(v2TIMMessage, MessageInfo.MSG_TYPE_VIDEO, "[视频]");
    }

    private static MessageInfo buildOwnMessage(V2TIMMessage v2TIMMessage, int msgType, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(v2TIMMessage);
        info.setMsgType(msgType);
        info.setExtra(extra);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /** The MessageInfo of a message sent or received, or null for a kind the kit doesn't show. */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(v2TIMMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                break;
            default:
                return null;
        }
        info.setTimMessage(v2TIMMessage);
        info.setFromUser(v2TIMMessage.getSender());
        info.setSelf(v2TIMMessage.isSelf());
        info.setMsgTime(v2TIMMessage.getTimestamp());
        return info;
    }
}
