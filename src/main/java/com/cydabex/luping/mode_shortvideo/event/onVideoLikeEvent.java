/*
 * Event carrying one success flag for a video like action, fixed at construction unless reset by
 * setOk.
 */
package com.cydabex.luping.mode_shortvideo.event;

public class onVideoLikeEvent {

    private boolean isOk;

    public onVideoLikeEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
