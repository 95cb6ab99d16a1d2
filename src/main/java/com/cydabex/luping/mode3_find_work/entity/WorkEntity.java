/*
 * Serializable data holder for one job offer listing: offer, leader and project numbers, title,
 * work type name, status, gender, real name, price with its unit, live type, area sort code, age
 * and headcount descriptions, settlement type, the leader's picture and nickname, online and
 * certified flags, and start and publish times. Every member is a plain getter or setter without
 * validation, so whatever a caller or mapper sets is returned unchanged. Because it is
 * Serializable, a whole instance can be handed between components, and that requires every field
 * to stay a serializable type.
 */
package com.cydabex.luping.mode3_find_work.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and serialized instances written with a
 * different structure then fail to deserialize.
 */
public class WorkEntity implements Serializable {
    //  OfferSysNo 招工编号（实体编号）
    private int offerSysNo;

    private int leaderNo;

    private int projectSysNo;

//    Title	String	招工标题

    private String title;
//    TypeWorkName	String	工种名称

    private String typeWorkName;

//    OfferStatus	int	状态

    private int offerStatus;

    /**
     * The int and long fields are primitives. An unset one reads 0 and an unset boolean reads
     * false, so a missing value looks the same as a real zero or false.
     */
    private int sex;

    private String realName;

    /**
     * price is a bare int and priceUnit is a separate string. The amount only means something when
     * read together with its unit, and nothing here ties or checks the two.
     */
    private int price;

    private String priceUnit;

    private int liveType;
//    AreaSortCode	string	区域排序码（职位所在区域）
    private String areaSortCode;
//    WorkAgeRange	string	年龄范围描述

    private String workAgeRange;

//    SettleType	int	结算类型描述

    private int settleType;

//    LeaderHeadPicture	String	领导人头像
    private String leaderHeadPicture;
//    LeaderNickName	String	领导人昵称
    private String leaderNickName;
//    PeopleNumberRange	String	人数范围描述

    private String peopleNumberRange;

//    StartTime	long	开工时间

    private long startTime;

//    IsOnline	bool	当前是否在线
    private boolean isOnline;

//    IsCert	bool	是否已经认证过
    private boolean isCert;
    /**
     * publishDate and startTime are stored exactly as set; no conversion or range check happens in
     * this class.
     */
    private long publishDate;


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getOfferSysNo() {
        return offerSysNo;
    }

    public void setOfferSysNo(int offerSysNo) {
        this.offerSysNo = offerSysNo;
    }

    public int getLeaderNo() {
        return leaderNo;
    }

    public void setLeaderNo(int leaderNo) {
        this.leaderNo = leaderNo;
    }

    public int getProjectSysNo() {
        return projectSysNo;
    }

    public void setProjectSysNo(int projectSysNo) {
        this.projectSysNo = projectSysNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeWorkName() {
        return typeWorkName;
    }

    public void setTypeWorkName(String typeWorkName) {
        this.typeWorkName = typeWorkName;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(int offerStatus) {
        this.offerStatus = offerStatus;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public String getWorkAgeRange() {
        return workAgeRange;
    }

    public void setWorkAgeRange(String workAgeRange) {
        this.workAgeRange = workAgeRange;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public String getLeaderHeadPicture() {
        return leaderHeadPicture;
    }

    public void setLeaderHeadPicture(String leaderHeadPicture) {
        this.leaderHeadPicture = leaderHeadPicture;
    }

    public String getLeaderNickName() {
        return leaderNickName;
    }

    public void setLeaderNickName(String leaderNickName) {
        this.leaderNickName = leaderNickName;
    }

    public String getPeopleNumberRange() {
        return peopleNumberRange;
    }

    public void setPeopleNumberRange(String peopleNumberRange) {
        this.peopleNumberRange = peopleNumberRange;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The accessors keep the field's is prefix, as isIsOnline and setIsOnline. Bean-style tools
     * that derive names from isX and setX methods therefore see a property called isOnline, which
     * matches the field name; renaming either the field or the accessors breaks that match, and
     * the same holds for isCert.
     */
    public boolean isIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isIsCert() {
        return isCert;
    }

    public void setIsCert(boolean isCert) {
        this.isCert = isCert;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }
}
