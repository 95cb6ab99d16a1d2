/*
 * Pairs a success flag with a list position. Both are set in the constructor and can each be
 * replaced later.
 */
package com.cydabex.luping.tencent_live.livecircle.eventbus;

public class OnLiveLikeEvent {
    public OnLiveLikeEvent(boolean isOk,int postion){
        this.isOk = isOk;
        this.postion = postion;
    }
    boolean isOk;
    int postion;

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
