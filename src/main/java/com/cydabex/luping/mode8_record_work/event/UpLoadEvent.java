/*
 * Event object for an upload result: the constructor records only whether it succeeded, and a
 * RecordWorkEntity or RecordYuzhiEntity can be attached afterwards through setters. Both entity
 * references stay null until set, so receivers must check which one, if any, is present.
 */
package com.cydabex.luping.mode8_record_work.event;

import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;

public class UpLoadEvent {

    /**
     * The fields have package access, so classes in the same package can read or change them
     * directly as well as through the accessors.
     */
    boolean isOk;
    RecordWorkEntity mRecordWorkEntity;
    RecordYuzhiEntity mRecordYuzhiEntity;

    public UpLoadEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public RecordYuzhiEntity getmRecordYuzhiEntity() {
        return mRecordYuzhiEntity;
    }

    public void setmRecordYuzhiEntity(RecordYuzhiEntity mRecordYuzhiEntity) {
        this.mRecordYuzhiEntity = mRecordYuzhiEntity;
    }

    public RecordWorkEntity getmRecordWorkEntity() {
        return mRecordWorkEntity;
    }

    public void setmRecordWorkEntity(RecordWorkEntity mRecordWorkEntity) {
        this.mRecordWorkEntity = mRecordWorkEntity;
    }
}
