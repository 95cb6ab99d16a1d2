/*
 * Holds a single success flag that is set in the constructor and can be replaced through setOk.
 */
package com.cydabex.luping.tencent_live.livecircle.eventbus;

public class LiveCircleNewsEvent {
    public LiveCircleNewsEvent(boolean isOk){
        this.isOk = isOk;
    }
    boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
