/*
 * Lightweight viewer record used by the avatar list, whose adapter reads only avatar. nowGold
 * stays 0 when the three-argument constructor is used.
 */
package com.cydabex.luping.tencent_live.bean;

/**
 * 直播间用户的简单信息：userid 账号，nickname 昵称，avatar 头像，nowGold 本场送出的砖头数
 * （主播发来的直播间状态消息里的在线用户列表也是这个结构）
 */
public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String avatar;
    public int nowGold;

    public TCSimpleUserInfo(String userId, String nickname, String headpic) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = headpic;
    }

    /**
     * Use this form when the viewer's spend for this session is known.
     */
    public TCSimpleUserInfo(String userId, String nickname, String headpic, int nowGold) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = headpic;
        this.nowGold = nowGold;
    }

    public String getUserid() {
        return userid;
    }

    public int getNowGold() {
        return nowGold;
    }
}
