/*
 * Event object pairing a boolean flag with an int postion. Both are set in the constructor, and
 * each has its own getter and setter.
 */
package com.cydabex.luping.mode7_circle.eventbus;

public class OnLikeEvent {

    boolean isOk;
    int postion;

    public OnLikeEvent(boolean isOk, int postion) {
        this.isOk = isOk;
        this.postion = postion;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
