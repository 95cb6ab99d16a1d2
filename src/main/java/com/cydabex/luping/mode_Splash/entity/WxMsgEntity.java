/*
 * Serializable holder for an openid and a token kept together, so both can be passed in one Intent
 * extra.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 微信登录后新用户的信息：openid 和注册用的 token，随 Intent 传给 FastRegisterActivity。
 */
public class WxMsgEntity implements Serializable {

    private String openid;
    private String token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
