/*
 * Records one invitation for a user: row and user numbers; the invited user's number, phone,
 * nickname and head picture; and the invite type, platform and time. It is Serializable and every
 * field is an int, long or String, so instances serialize as they are, and the accessors store and
 * return values without checks.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class MyInvitationEntity implements Serializable {
    private int sysNo;
    private int userNo;
    private int inviteUserNo;
    private String inviteUserPhone;
    private String inviteNickName;
    private String inviteHeadPicture;
    /**
     * inviteType and invitePlatform are bare int codes; their meanings are not defined in this
     * class, and any int is accepted.
     */
    private int inviteType;
    private int invitePlatform;
    /**
     * inviteTime is the only long field; the class fixes no unit or epoch, and like the int fields
     * it reads 0 until set.
     */
    private long inviteTime;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getInviteUserNo() {
        return inviteUserNo;
    }

    public void setInviteUserNo(int inviteUserNo) {
        this.inviteUserNo = inviteUserNo;
    }

    public String getInviteUserPhone() {
        return inviteUserPhone;
    }

    public void setInviteUserPhone(String inviteUserPhone) {
        this.inviteUserPhone = inviteUserPhone;
    }

    public String getInviteNickName() {
        return inviteNickName;
    }

    public void setInviteNickName(String inviteNickName) {
        this.inviteNickName = inviteNickName;
    }

    public String getInviteHeadPicture() {
        return inviteHeadPicture;
    }

    public void setInviteHeadPicture(String inviteHeadPicture) {
        this.inviteHeadPicture = inviteHeadPicture;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public int getInvitePlatform() {
        return invitePlatform;
    }

    public void setInvitePlatform(int invitePlatform) {
        this.invitePlatform = invitePlatform;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }
}
