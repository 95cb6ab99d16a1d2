/*
 * Requests express ads and renders each one as it arrives, adding every ad that renders
 * successfully to AppConfig.mTTAd. The TTAdNative is created once in the constructor from
 * TTAdManagerHolder and reused by every loadListAd call. Load and render failures are only logged.
 * setGetAdListListener only stores the callback, replacing any earlier one.
 */
package com.cydabex.luping.mode_pangle.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_pangle.TTAdManagerHolder;

import java.util.List;

public class MyGetAdHolder {

    private String TAG = "MyGetAdHolder";
    private TTAdNative mTTAdNative;
    private GetAdListListener mGetAdListListener;

    public MyGetAdHolder(Context context) {
        //step2:创建TTAdNative对象,建议该对象单例化
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    //step3:创建广告请求参数AdSlot,具体参数含义参考文档
    public void loadListAd() {
        // Asks for ads at an accepted express size of 350 by 260.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setExpressViewAcceptedSize(350, 260)
                .setAdCount(3) //请求广告数量为3到3条
                .build();


        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "code:" + code + "message:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {


                // Each ad gets its own listener that captures that ad, so a render success adds
                // exactly the ad that rendered.
                for (int i = 0; i < ads.size(); i++) {
                    final TTNativeExpressAd mTTNativeExpressAd = ads.get(i);
                    mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.e(TAG, "广告被点击");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.e(TAG, "广告展示");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, msg + " code:" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.e(TAG, "渲染成功");

                            // Ads reach AppConfig.mTTAd in the order their renders complete, not
                            // in the order they were returned, and failed renders are never added.
                            AppConfig.mTTAd.add(mTTNativeExpressAd);
                        }
                    });

                    // Render starts only after the listener is attached, so the listener receives
                    // this render's result.
                    mTTNativeExpressAd.render();
                }
            }
        });
    }

    public void setGetAdListListener(GetAdListListener getAdListListener) {
        mGetAdListListener = getAdListListener;
    }

    public interface GetAdListListener {
        void getAdList(List<TTNativeExpressAd> mAdList);
    }
}
