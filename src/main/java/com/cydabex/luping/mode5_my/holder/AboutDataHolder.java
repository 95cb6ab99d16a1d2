/*
 * Fetches contact entries through MineSubscribe.GetContactUs as soon as it is constructed, stores
 * the parsed list in AppConfig.mAboutUsList and copies three of its entries into AppConfig.mPhone,
 * mEMail and mQQ. A listener registered through setGetDataListener is told only when a non-empty
 * list was stored. Because the request starts inside the constructor, if the success callback runs
 * before the listener is set, getDataOk is not called even though the AppConfig fields are filled.
 */
package com.cydabex.luping.mode5_my.holder;

import android.util.Log;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.AboutUsEntity;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.value.AppConfig;

public class AboutDataHolder {

    private GetDataListener mGetDataListener;

    public AboutDataHolder() {
        InitData();
    }

    private void InitData(){
        MineSubscribe.GetContactUs(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The shared list is replaced on every reply, so if parsing yields null or an
                // empty list, no contact field changes and the listener is not called.
                AppConfig.mAboutUsList = JSONUtils.fromJsonList(result, AboutUsEntity.class);
                if (AppConfig.mAboutUsList != null && AppConfig.mAboutUsList.size() > 0) {
                    for (int i = 0; i < AppConfig.mAboutUsList.size(); i++) {
                        AboutUsEntity mAboutUsEntity = AppConfig.mAboutUsList.get(i);
                        String mKey = mAboutUsEntity.getDictKey();
                        String mValue = mAboutUsEntity.getDictValue();
                        // Each entry's dictKey is compared with three fixed labels; other keys are
                        // ignored, and if a label repeats, the later entry's value wins.
                        if ("电话".equals(mKey)){
                            AppConfig.mPhone = mValue;
                        }else if ("邮箱".equals(mKey)){
                            AppConfig.mEMail = mValue;
                        }else if ("QQ".equals(mKey)){
                            AppConfig.mQQ = mValue;
                        }
                    }
                    if (mGetDataListener!=null){
                        mGetDataListener.getDataOk();
                    }
                }
                Log.e("关于我们",result+"");
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Failures are only logged; AppConfig keeps its earlier values and the listener
                // hears nothing.
                Log.e("关于我们",errMsg);
            }
        }));
    }

    public void setGetDataListener(GetDataListener getDataListener) {
        mGetDataListener = getDataListener;
    }

    public interface GetDataListener{
        void getDataOk();
    }
}
