/*
 * Plain serializable data holder for one chat group or room: ids, name, icon, capacity, type
 * codes, a public flag, contact and remark text, an online count and a long date value, each
 * exposed through a getter and setter pair. Because it implements Serializable, an instance can be
 * put whole into an Intent extra or a Bundle; no field is checked or derived here, so unset ints
 * read as 0 and unset Strings as null.
 */
package com.cydabex.luping.mode1_home.entity;

import java.io.Serializable;

public class ChatGroupEntity  implements Serializable {
    /**
     * roomNo and openfireRoomID are two separate int identifiers, and an unset one reads as 0, the
     * same as a real 0.
     */
    private int roomNo;
    private int openfireRoomID;
    private String roomName;
    private String roomIco;
    private int maxCount;
    private int typeWorkNo;
    private int roomType;
    private boolean isPublic;
    /**
     * Kept as a String, so codes with leading zeros or non-digit characters pass through
     * unchanged.
     */
    private String areaSortCode;

    /**
     * A String, unlike the int ids above, so it is never parsed or range-checked here.
     */
    private String tencentGroupNo;

    private String phone;
    private String remark;
    private int onlineCount;
    /**
     * A long here, while ReportReasonEntity keeps its inDate as a String.
     */
    private long inDate;

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getOpenfireRoomID() {
        return openfireRoomID;
    }

    public void setOpenfireRoomID(int openfireRoomID) {
        this.openfireRoomID = openfireRoomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomIco() {
        return roomIco;
    }

    public void setRoomIco(String roomIco) {
        this.roomIco = roomIco;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getTypeWorkNo() {
        return typeWorkNo;
    }

    public void setTypeWorkNo(int typeWorkNo) {
        this.typeWorkNo = typeWorkNo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * The getter is named isIsPublic and the setter setIsPublic, so callers and any accessor-based
     * mapping see those names rather than isPublic.
     */
    public boolean isIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public String getTencentGroupNo() {
        return tencentGroupNo;
    }

    public void setTencentGroupNo(String tencentGroupNo) {
        this.tencentGroupNo = tencentGroupNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public long getInDate() {
        return inDate;
    }

    public void setInDate(long inDate) {
        this.inDate = inDate;
    }
}
