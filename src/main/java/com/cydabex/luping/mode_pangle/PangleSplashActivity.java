/*
 * Shows a Pangle splash ad at launch and then opens MainFragmentActivity, passing push-message
 * extras on. onCreate reads the push flag and payload, creates the TTAdNative client and starts
 * loadSplashAd. A load error, a timeout, a missing splash view, a skip or the end of the ad's
 * countdown all route to goToMainActivity. onStop sets mForceGoMain, so if the user leaves, for
 * example through an ad click, the next onResume goes straight to the main screen.
 */
package com.cydabex.luping.mode_pangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;

public class PangleSplashActivity extends BaseActivity {
    /**
     * The timeout handed as the last argument of loadSplashAd; if no ad arrives in time, onTimeout
     * fires and the app moves on.
     */
    private static final int AD_TIME_OUT = 2000;
    private static final String TAG = "SplashActivity";
    private FrameLayout mSplashContainer;
    /**
     * False until the first onStop, which keeps the first onResume from skipping the ad.
     */
    private boolean mForceGoMain;

    /**
     * The ad slot id placed in either AdSlot variant.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";//必传：开屏广告位id
    /**
     * False, so loadSplashAd builds the image-size AdSlot rather than the express-template one.
     */
    private boolean mIsExpress = false; //是否请求模板广告，仅供参考
    /**
     * Both push fields come from the launching intent and are forwarded only when isMobPush is
     * true.
     */
    private boolean isMobPush;
    private String payLoad = "";

    private TTAdNative mTTAdNative;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pangle_splash);
        mContext = this;
        //推送
        isMobPush = getIntent().getBooleanExtra("isMobPush", false);
        // If the extra is absent, getStringExtra returns null and replaces the empty default.
        payLoad = getIntent().getStringExtra("mobpush_data");
        mSplashContainer = findViewById(R.id.splash_container);
        //step1:创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Requested only after mSplashContainer has been found, because the success callback adds
        // the ad view to it.
        loadSplashAd();
    }


    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            // Runs before super.onResume, so a return after the activity was stopped finishes it
            // at once instead of showing the ad again.
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super.onStop so that any later resume takes the shortcut in onResume.
        mForceGoMain = true;
    }


    private void loadSplashAd() {

        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot;
        // The express branch sizes the template in dp; the other branch gives an image size of
        // 1080 by 1920.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            float expressViewWidth = 1080;
            float expressViewHeight = 1920;

            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //step5:请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                // A failed load logs the SDK message and continues to the main screen, so an error
                // never leaves the user waiting.
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                // With AD_TIME_OUT at 2000, this path opens the main screen once that wait has
                // passed without an ad.
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // On a null ad the method returns without attaching a view or navigating.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only if it produced a view, the container exists and the
                // activity is not already finishing; otherwise the main screen opens.
                if (view != null && mSplashContainer != null && !PangleSplashActivity.this.isFinishing()) {
                    // Clears earlier children so the splash view is the only content of the
                    // container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // A click does not navigate here; if it takes the user out of the
                        // activity, onStop and the later onResume handle the return.
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and the end of the countdown both leave the same way as a load
                        // failure.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // 4: download-type ad
                if (ad.getInteractionType() == 4) {
                    // Attached only to ads whose interaction type is the download kind.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // mContext is the activity itself, set in onCreate.
        Intent intent = new Intent(mContext, MainFragmentActivity.class);
        // Push extras are added only when launched from a push; work_pushtype is always 0 and the
        // payload, which may be null, is passed on under the same key it arrived with.
        if (isMobPush) {
            intent.putExtra("work_pushtype", 0);
            intent.putExtra("mobpush_data", payLoad);
        }
        startActivity(intent);
        // Removes the ad view from the container before the activity finishes.
        mSplashContainer.removeAllViews();
        finish();
    }

}
