package com.cydabex.luping.mode_Splash.holder;

import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.TokenUtils;

/***
 * 保存用户信息
 */
public class SaveUserInfoHolder {

    private String data;

    public SaveUserInfoHolder(String data) {
        this.data = data;
        SaveInfo();
    }

    private void SaveInfo() {
        UserInfoEntity userInfoEntity = JSONUtils.fromJson(data,UserInfoEntity.class);
        TokenUtils.SaveUserToken(userInfoEntity.getToken());
        MultipartPreferUtil.SaveUserInfo(userInfoEntity);
    }
}
