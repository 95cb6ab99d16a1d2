/*
 * Plain bean for push payload fields, filled from the JSON text that MobPushEvent carries. The
 * value of type decides how context must be read.
 */
package com.cydabex.luping.mode_common.mipush;

/**
 * 推送附带的内容。type 0：message 为 "招聘" 时 context 是招聘编号；type 1：context 是要在浏览器打开的网址。
 */
public class MipushReceiveEntity {

    private int type;
    private String message;
    /**
     * Holds either a numeric id or a web address as text, so callers must check type before
     * parsing it.
     */
    private String context;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
