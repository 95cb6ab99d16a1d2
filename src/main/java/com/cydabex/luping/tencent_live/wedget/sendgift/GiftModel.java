/*
 * Display data for one gift sent in a live room: gift id, name, count and picture, and the
 * sender's id, name and avatar. Setters return this for chaining.
 */
package com.cydabex.luping.tencent_live.wedget.sendgift;

/**
 * 一次送礼的展示数据（礼物、数量、送礼人），setter 可链式调用
 */
public class GiftModel {
    /**
     * With sendUserId, forms the key GiftControl matches to merge a combo onto a showing banner.
     */
    private String giftId;
    private String giftName;
    /**
     * GiftControl treats values of 0 or less as 1.
     */
    private int giftCount;
    /**
     * A path that GiftControl appends to a fixed base URL, not a full address.
     */
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    /**
     * Loaded by Glide as given, with a placeholder image on failure.
     */
    private String sendUserPic;
    private long sendGiftTime;
    private boolean currentStart;
    private int hitCombo;

    public String getGiftId() {
        return giftId;
    }

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    /**
     * 是否是连击（同一礼物连续送出）
     */
    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    /**
     * 连击数
     */
    public GiftModel setHitCombo(int hitCombo) {
        this.hitCombo = hitCombo;
        return this;
    }
}
