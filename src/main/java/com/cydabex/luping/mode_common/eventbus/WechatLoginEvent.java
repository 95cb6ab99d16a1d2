/*
 * Wraps one WxMsgEntity reference passed to the constructor; the getter returns that same
 * reference, and the setter can replace it later.
 */
package com.cydabex.luping.mode_common.eventbus;

import com.cydabex.luping.mode_Splash.entity.WxMsgEntity;

public class WechatLoginEvent {

    private WxMsgEntity mWxMsgEntity;

    public WechatLoginEvent(WxMsgEntity wxMsgEntity) {
        mWxMsgEntity = wxMsgEntity;
    }

    public WxMsgEntity getWxMsgEntity() {
        return mWxMsgEntity;
    }

    public void setWxMsgEntity(WxMsgEntity wxMsgEntity) {
        mWxMsgEntity = wxMsgEntity;
    }
}
