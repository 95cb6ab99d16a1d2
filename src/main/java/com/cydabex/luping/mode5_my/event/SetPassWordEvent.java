/*
 * Holds a password-set flag and an integer type code, both given at construction and changeable
 * afterward through setters; nothing here interprets either value.
 */
package com.cydabex.luping.mode5_my.event;

public class SetPassWordEvent {
    boolean isSetPwd;
    int mType;

    public SetPassWordEvent(boolean isSetPwd, int mType) {
        this.isSetPwd = isSetPwd;
        this.mType = mType;
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }

    public void setSetPwd(boolean setPwd) {
        isSetPwd = setPwd;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
