/*
 * Picks a default avatar file name at random and can push a chosen name to the server as the
 * user's head picture. InitData only returns a name; UpdataPic sends it through MineSubscribe, and
 * only on success writes it into the cached user info and posts RefreshHomeHeadEvent so listeners
 * can redraw the header.
 */
package com.cydabex.luping.mode_Splash.holder;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.UpdateWorkerEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.RefreshHomeHeadEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 随机获取一个默认头像
 */

public class GetDefaultPicHolder {

    public static String InitData() {
        Random mRandom=new Random();
        String[] mDefaultList;
        // Holds 21 entries: the first eleven are distinct and the next ten repeat all of them
        // except "974549affaf3150dfebd5d6707a40b4.png", so that name is drawn with chance 1/21 and
        // each other name with 2/21.
        mDefaultList=new String[]{"1f7948bcffb14c6d3d19c1a3a76d71d.png","2ab3e99524c139c6ad333710892e06c.png"
                ,"2b5f3465bc7683f0eac9fd4e6462c3c.png","55ed9c659a103ff131fc2fac86fe970.png","6447ef8eca174e35da4d1d8441a5eff.png"
                ,"974549affaf3150dfebd5d6707a40b4.png","2564148a56753ace99186cd2df99bcd.png","c5218c9909326618eef118a5b957711.png"
                ,"d4b5079eec1d3e341f6057b319d8490.png","d14777b0c841ce6655589e7ec6f62cb.png","dc1c334d9731c97003284687f1adb50.png"
                ,"1f7948bcffb14c6d3d19c1a3a76d71d.png","2ab3e99524c139c6ad333710892e06c.png"
                ,"2b5f3465bc7683f0eac9fd4e6462c3c.png","55ed9c659a103ff131fc2fac86fe970.png","6447ef8eca174e35da4d1d8441a5eff.png"
                ,"2564148a56753ace99186cd2df99bcd.png","c5218c9909326618eef118a5b957711.png","d4b5079eec1d3e341f6057b319d8490.png"
                ,"d14777b0c841ce6655589e7ec6f62cb.png","dc1c334d9731c97003284687f1adb50.png"};
        // Bound 21 yields indices 0 to 20, matching the array length exactly; changing the array's
        // size needs this bound changed too.
        int mNextInt = mRandom.nextInt(21);
        String mPicValue=mDefaultList[mNextInt];
        return mPicValue;

    }

    /** 请求更新用户头像接口**/
    public static void UpdataPic(final String mPicValue){
        // Read before the request and reused in the callback, so the saved profile keeps the other
        // fields as they were at call time, plus the new picture.
        final UserInfoEntity mUserInfo=MultipartPreferUtil.getUserInfo();
        int mSysNo = mUserInfo.getSysNo();
        UpdateWorkerEntity mWorkerEntity=new UpdateWorkerEntity();
        mWorkerEntity.setColumn("headPicture");
        mWorkerEntity.setSysNo(mSysNo);
        mWorkerEntity.setTableType(0);
        mWorkerEntity.setValue(mPicValue);
        MineSubscribe.updateWorkerInfo(new EncodeJsonBean<>(mWorkerEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                mUserInfo.setHeadPicture(mPicValue);
                MultipartPreferUtil.SaveUserInfo(mUserInfo);
                EventBus.getDefault().post(new RefreshHomeHeadEvent(mPicValue));

            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        }));
    }
}
