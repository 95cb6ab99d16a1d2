/*
 * Loads the current user's property record through MineSubscribe.GetProperty on construction,
 * keyed by the stored user SysNo. On success it copies userNo, gold and integral into a new
 * UserPropertyBean. It saves gold and invite count to preferences, writes the bean back into the
 * stored UserInfoEntity, and calls getDataOk. On failure it calls getDataError and toasts the
 * message. The request starts in the constructor, so the listener has to be set right after
 * construction to take part.
 */
package com.cydabex.luping.mode5_my.holder;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.PropertyEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;

public class PropertyHolder {
    private PropertyEntity mPropertyEntity;
    private GetDataListener mGetDataListener;

    public PropertyHolder() {
        InitData();
    }


    private void InitData() {

        int mUserNO = MultipartPreferUtil.getUserInfo().getSysNo();
        EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(mUserNO);

        MineSubscribe.GetProperty(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A body equal to the text "null" is skipped entirely: nothing is parsed or saved
                // and no listener method runs.
                if (!"null".equals(result)) {
                    mPropertyEntity = JSONUtils.fromJson(result, PropertyEntity.class);
                    // All caching sits inside this check, so without a listener the record is
                    // parsed into mPropertyEntity but never written to preferences or user info.
                    if (mGetDataListener != null) {
                        UserInfoEntity.UserPropertyBean mUserPropertyBean=new UserInfoEntity.UserPropertyBean();
                        mUserPropertyBean.setUserNo(mPropertyEntity.getUserNo());
                        mUserPropertyBean.setGold(mPropertyEntity.getGold());
                        mUserPropertyBean.setIntegral(mPropertyEntity.getIntegral());
                        PreferencesUtil.saveIntPreference("my_gold",mPropertyEntity.getGold());
                        PreferencesUtil.saveIntPreference("invite_num",mPropertyEntity.getInviteNumber());
                        // The stored user info is reloaded and only its property part is replaced
                        // before saving, so its other fields are kept as stored.
                        UserInfoEntity mUserInfo= MultipartPreferUtil.getUserInfo();
                        mUserInfo.setUserProperty(mUserPropertyBean);
                        MultipartPreferUtil.SaveUserInfo(mUserInfo);
                        mGetDataListener.getDataOk();
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                if (mGetDataListener != null) {
                    mGetDataListener.getDataError();
                }
                // The toast shows even when no listener is set.
                ToastUtil.toastShort(errMsg);
            }
        }));
    }


    public void setGetDataListener(GetDataListener getDataListener) {
        mGetDataListener = getDataListener;
    }

    public interface GetDataListener {
        void getDataOk();
        void getDataError();
    }


}
