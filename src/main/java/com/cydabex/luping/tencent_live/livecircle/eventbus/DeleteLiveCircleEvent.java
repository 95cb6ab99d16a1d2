/*
 * Holds a single success flag, set at construction and changeable later through setOk.
 */
package com.cydabex.luping.tencent_live.livecircle.eventbus;

public class DeleteLiveCircleEvent {
    boolean isOk;
    public DeleteLiveCircleEvent(boolean isOk){
        this.isOk = isOk;
    }
    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
