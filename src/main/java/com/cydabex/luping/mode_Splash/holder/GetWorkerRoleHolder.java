package com.cydabex.luping.mode_Splash.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_Splash.entity.WorkerInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;

/***
 * 获取工人信息后执行登录操作
 */
public class GetWorkerRoleHolder {

    private Context mContext;
    private Activity mWxActivity;
    private BaseActivity mActivity;
    private int mLoginType;


    public GetWorkerRoleHolder(Context context, int loginType, Activity activity, int role) {
        this.mContext = context;
        this.mLoginType = loginType;

        if (mLoginType == 2) {
            this.mWxActivity = activity;
        } else {
            this.mActivity = (BaseActivity) activity;
            mActivity.showLoading();
        }


        getWorkerInfo(role);
    }



    private void getWorkerInfo(int role) {
        EncodeJsonBean<Integer> encodeJsonBean = new EncodeJsonBean<>(role);

        SplashSubscribe.getWorkInfo(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // 成功 跳转界面
                if (mLoginType != 2) {
                    mActivity.hideLoading();
                }

                WorkerInfoEntity workerInfoEntity = JSONUtils.fromJson(result, WorkerInfoEntity.class);
                PreferencesUtil.saveObject(workerInfoEntity);

                // 跳转主页
                Intent backIntent = new Intent(mContext, MainFragmentActivity.class);
                mContext.startActivity(backIntent);

                if (mLoginType == 2) {
                    mWxActivity.finish();
                } else {
                    mActivity.finish();
                }
            }

            @Override
            public void onFault(int errorCode, String msg) {
                if (mLoginType != 2) {
                    mActivity.hideLoading();
                }

                ToastUtil.toastShort(msg);
                Intent backIntent = new Intent(mContext, LoginTypeActivity.class);
                mContext.startActivity(backIntent);

                if (mLoginType == 2) {
                    mWxActivity.finish();
                } else {
                    mActivity.finish();
                }

            }
        }));

    }
}
