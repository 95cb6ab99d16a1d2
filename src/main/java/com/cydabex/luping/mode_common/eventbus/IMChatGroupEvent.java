/*
 * Immutable event carrying a type code and a status flag. Both are fixed in the constructor and
 * exposed only through getters.
 */
package com.cydabex.luping.mode_common.eventbus;

/**
 * 同域群聊事件。type 0：加入群聊的结果，1：退出群聊的结果，3：重新加载群聊页面；
 * statusFlag 为 0 表示成功。
 */
public class IMChatGroupEvent {

    private int type;
    private int statusFlag;

    public IMChatGroupEvent(int type, int statusFlag) {
        this.type = type;
        this.statusFlag = statusFlag;
    }

    public int getType() {
        return type;
    }

    public int getStatusFlag() {
        return statusFlag;
    }
}
