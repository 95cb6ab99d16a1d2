/*
 * Event that carries one success flag for a video upload, set at construction and read through
 * isOk.
 */
package com.cydabex.luping.mode_shortvideo.event;

public class UploadVideoEvent {

    boolean isOk;

    public UploadVideoEvent(boolean isOk){
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
