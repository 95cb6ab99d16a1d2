package com.cydabex.luping.mode_Splash.holder;

import android.util.Log;

import com.cydabex.luping.mode7_circle.WorkerCircleSubscribe;
import com.cydabex.luping.mode7_circle.eventbus.CircleNewsEvent;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_live.livecircle.eventbus.LiveCircleNewsEvent;

import org.greenrobot.eventbus.EventBus;

/***
 * 获取未读消息
 */
public class NoReadCircleNewsHolder {

    private UserInfoEntity mUserInfoEntity;

    public NoReadCircleNewsHolder() {
        mUserInfoEntity =  MultipartPreferUtil.getUserInfo();
        InitData();
    }

    private void InitData() {
        WorkerCircleSubscribe.GetMyCommentsNotRealCount(new EncodeJsonBean<Integer>(mUserInfoEntity.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("未读消息",result);
                AppConfig.mNoReadNews = Integer.parseInt(result);
                EventBus.getDefault().post(new CircleNewsEvent(true));
            }

            @Override
            public void onFault(int errorCode, String msg) {
                ToastUtil.toastShort(msg);
            }
        }));

        WorkerCircleSubscribe.GetMyLiveCommentsNotRealCount(new EncodeJsonBean<Integer>(mUserInfoEntity.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("未读消息",result);
                AppConfig.mLiveNoReadNews = Integer.parseInt(result);
                EventBus.getDefault().post(new LiveCircleNewsEvent(true));
            }

            @Override
            public void onFault(int errorCode, String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }
}
