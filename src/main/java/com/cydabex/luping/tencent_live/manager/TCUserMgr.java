/*
 * Singleton that logs the app account into the live room with the IM signature saved in
 * preferences, and keeps the signed-in identity for later calls. login reads the signature and the
 * stored user's nickname, then calls MLVBLiveRoom.login. Only on success does it record user id,
 * signature and nickname and report them as JSON. setAvatar reuses the stored nickname, so it
 * should follow a successful login.
 */
package com.cydabex.luping.tencent_live.manager;

import android.text.TextUtils;

import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.value.PreferencesKeyConfig;
import com.cydabex.luping.tencent_live.MLVBLiveRoom;
import com.cydabex.luping.tencent_live.listener.IMLVBLiveRoomListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播用户管理：直播账号就是 App 账号，用登录时从服务器取到的 IM 签名（General/GetIMSign，保存在 im_sign）
 * 登录直播间（MLVBLiveRoom），并设置直播间里显示的昵称和头像。
 */
public class TCUserMgr {

    private static TCUserMgr sInstance;

    /**
     * These fields start empty and are filled only by a successful login or by setAvatar.
     */
    private String mUserId = "";
    private String mUserSig = "";
    private String mNickName = "";
    private String mUserAvatar = "";

    public static synchronized TCUserMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCUserMgr();
        }
        return sInstance;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * 登录直播
     *
     * @param userid   App 账号
     * @param password 直播没有单独的密码，凭签名登录，这里不使用
     */
    public void login(final String userid, String password, final TCHTTPMgr.Callback callback) {
        final String userSig = PreferencesUtil.getStringPreference(PreferencesKeyConfig.IM_SIGN);
        UserInfoEntity userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        // The nickname falls back to the account when no user info is stored or its nickname is
        // empty.
        final String nickName = (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) ? userInfo.getNickName() : userid;
        // The avatar passed here is whatever setAvatar last stored, which is empty if setAvatar
        // has not run.
        MLVBLiveRoom.sharedInstance(LuShangApplication.getContext()).login(userid, userSig, nickName, mUserAvatar,
                new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        if (callback != null) {
                            callback.onFailure(errCode, errInfo);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // State is written only on success, so a failed login leaves the previous
                        // identity in place.
                        mUserId = userid;
                        mUserSig = userSig;
                        mNickName = nickName;
                        if (callback != null) {
                            // The callback receives the keys userid and usersig.
                            JSONObject data = new JSONObject();
                            try {
                                data.put("userid", mUserId);
                                data.put("usersig", mUserSig);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 设置直播间里显示的头像
     */
    public void setAvatar(String pic, TCHTTPMgr.Callback callback) {
        mUserAvatar = pic;
        // Pushes the stored nickname with the new avatar to the room. Success is reported right
        // after this call returns, without any confirmation from the room.
        MLVBLiveRoom.sharedInstance(LuShangApplication.getContext()).setSelfProfile(mNickName, mUserAvatar);
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("avatar", mUserAvatar);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onSuccess(data);
        }
    }
}
