/*
 * Stores a login reply through SaveUserInfoHolder, then parses it and hands off to the worker
 * holder for role 1 or the foreman holder for role 2, passing the same context, login type,
 * activity and SysNo. Any other role number leads to no further step.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.app.Activity;
import android.content.Context;

import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.util.JSONUtils;

/**
 * 保存用户信息并根据是工人还是工头做处理
 */

public class GetWorkerAndLeaderHolder {
    private Context mContext;
    private UserInfoEntity mUserInfo;
    private String userInfodata;
    private int mLoginType;
    private Activity mActivity;

    public GetWorkerAndLeaderHolder(Context context, int mLoginType, Activity mActivity, String result) {
        userInfodata=result;
        this.mContext = context;
        this.mLoginType = mLoginType;
        this.mActivity = mActivity;
        getInfos();
    }

    /** 保存用户信息并按角色获取详情*/
    private void getInfos() {
        // Runs before the role check, so the reply is stored whichever branch follows.
        new SaveUserInfoHolder(userInfodata);

        mUserInfo = JSONUtils.fromJson(userInfodata, UserInfoEntity.class);
        int mSysNo = mUserInfo.getSysNo();
        int mRoleNo = mUserInfo.getRoleNo();
        if (mRoleNo==1){
            new GetWorkerRoleHolder(mContext,mLoginType,mActivity,mSysNo);
        }else if (mRoleNo==2){
            new GetLeaderRoleHolder(mContext,mLoginType,mActivity,mSysNo);
        }

    }
}
