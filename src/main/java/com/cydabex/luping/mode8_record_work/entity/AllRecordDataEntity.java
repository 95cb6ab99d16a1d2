/*
 * Bundles four lists, one each of RecordCanlenderEntity, RecordProjectEntity, RecordWorkEntity and
 * RecordYuzhiEntity, into one object so they can be filled and passed around together.
 */
package com.cydabex.luping.mode8_record_work.entity;

import java.util.List;

public class AllRecordDataEntity{

    /**
     * All four lists stay null until a setter runs, and each getter returns the stored list
     * itself, so changes made through a returned list show up in this holder.
     */
    private List<RecordCanlenderEntity> canlenderEntity;
    private List<RecordProjectEntity> projectEntity;
    private List<RecordWorkEntity> workEntity;
    private List<RecordYuzhiEntity> yuzhiEntity;

    public List<RecordCanlenderEntity> getCanlenderEntity() {
        return canlenderEntity;
    }

    public void setCanlenderEntity(List<RecordCanlenderEntity> canlenderEntity) {
        this.canlenderEntity = canlenderEntity;
    }

    public List<RecordProjectEntity> getProjectEntity() {
        return projectEntity;
    }

    public void setProjectEntity(List<RecordProjectEntity> projectEntity) {
        this.projectEntity = projectEntity;
    }

    public List<RecordWorkEntity> getWorkEntity() {
        return workEntity;
    }

    public void setWorkEntity(List<RecordWorkEntity> workEntity) {
        this.workEntity = workEntity;
    }

    public List<RecordYuzhiEntity> getYuzhiEntity() {
        return yuzhiEntity;
    }

    public void setYuzhiEntity(List<RecordYuzhiEntity> yuzhiEntity) {
        this.yuzhiEntity = yuzhiEntity;
    }
}
