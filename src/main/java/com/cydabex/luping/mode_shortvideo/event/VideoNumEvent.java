/*
 * Event bundling an integer type code, a count and a success flag, stored from the constructor in
 * that order, with the isOK argument going into isOk.
 */
package com.cydabex.luping.mode_shortvideo.event;

public class VideoNumEvent {

    int mType;
    int mNum;
    boolean isOk;

    public VideoNumEvent(int mType,int  mNum, boolean isOK){
        this.mType = mType;
        this.mNum = mNum;
        this.isOk = isOK;

    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public int getmNum() {
        return mNum;
    }

    public void setmNum(int mNum) {
        this.mNum = mNum;
    }
}
