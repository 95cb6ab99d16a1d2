/*
 * Represents one chat line with its sender, text, numeric type, avatar, gift picture and name, and
 * the sender's level and rank. Equality and hashing use only type, sender and content, so two
 * messages with the same sender, type and text count as equal whatever their gift or avatar fields
 * hold.
 */
package com.cydabex.luping.tencent_live.bean;

public class TCChatEntity {
    private String grpSendName;
    private String content;
    private int type;
    private String headUrl;//头像地址
    private String giftUrl;//礼品图片地址
    private String giftName;//礼品名称
    private String userLevel;
    private int userRank;

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    /**
     * Turns a null sender into "" for display; the field behind it is grpSendName.
     */
    public String getSenderName() {
        if (grpSendName == null) return "";
        return grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * headUrl, giftUrl, giftName, userLevel and userRank are ignored here, so messages that differ
     * only in those fields are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof TCChatEntity) {
            TCChatEntity msg = (TCChatEntity) obj;

            if (this.getType() != msg.getType()) {
                return false;
            }

            // Compares the raw field rather than getSenderName, so a null sender and an "" sender
            // are not equal.
            if (grpSendName != null ? !grpSendName.equals(msg.grpSendName) : msg.grpSendName != null) {
                return false;
            }

            return getContent() != null ? getContent().equals(msg.getContent()) : msg.getContent() == null;
        }

        return false;
    }

    /**
     * Uses the same three fields as equals, which keeps equal messages hashing alike; for example,
     * a null sender, null content and type 2 give 31*(31*0+0)+2 = 2.
     */
    @Override
    public int hashCode() {
        int result = (grpSendName != null ? grpSendName.hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
