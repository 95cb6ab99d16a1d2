/*
 * Write-only query body: setters fill the area code, the list of room types and the work type, and
 * no getters are declared.
 */
package com.cydabex.luping.mode1_home.entity;

import java.util.List;

/**
 * Chat/GetChatRoomV2 查询条件：区域编码（省级两位，如 "51"）和房间类型（1 工人群，2 班组长群）和工种。
 */
public class ChatGroupV2ReqEntity {

    private String areaSortCode;
    private List<Integer> roomType;
    /**
     * Stays 0 unless setTypeWorkNo is called.
     */
    private int typeWorkNo;

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    /** The rooms' work type; -1 for any. */
    public void setTypeWorkNo(int typeWorkNo) {
        this.typeWorkNo = typeWorkNo;
    }

    public void setRoomType(List<Integer> roomType) {
        this.roomType = roomType;
    }
}
