/*
 * Binds one express ad to a recycled ad row. The constructor wires the dislike callback and, for
 * download ads, the download callbacks, then puts the ad's view into the row's FrameLayout.
 * Dislike choices go to BindViewListener.removeAd when a listener has been set. Download callbacks
 * are tied to a holder through a shared token map, so only the binding that last touched a holder
 * logs its events. All the binding happens in the constructor, so creating the object is the call
 * that binds.
 */
package com.cydabex.luping.mode_pangle.holder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.mode_pangle.dialog.DislikeDialog;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyBindViewHolder {

    private Context mContext;

    private String TAG = "MyBindViewHolder";
    /**
     * Read only when the user dislikes the ad, so it can be set after the constructor has already
     * bound everything.
     */
    private BindViewListener mBindViewListener;
    private RecyclerView.ViewHolder holder;

    /**
     * Weak keys, so holders dropped by the RecyclerView do not stay referenced through this map.
     * Shared by all binders, so a holder rebound by another binder silences older listeners. The
     * values are plain tokens and keep neither the holder nor the context reachable.
     */
    private static final Map<AdViewHolder, Object> sDownloadListenerTokens = new WeakHashMap<>();

    public MyBindViewHolder(Context context, RecyclerView.ViewHolder holder,
                            TTNativeExpressAd ad) {
        mContext = context;
        // The holder must be an AdViewHolder; any other ViewHolder type makes this cast throw
        // ClassCastException.
        AdViewHolder mAdViewHolder = (AdViewHolder) holder;
        bindData(mAdViewHolder, ad);
        if (mAdViewHolder.videoView != null) {
            View mView = ad.getExpressAdView();
            if (mView != null) {
                // Clears whatever ad view an earlier binding left in this recycled frame.
                mAdViewHolder.videoView.removeAllViews();
                // An ad view still attached to another parent is not moved here, so this frame
                // stays empty in that case.
                if (mView.getParent() == null) {
                    mAdViewHolder.videoView.addView(mView);
                }
            }
        }
    }

    private void bindData(AdViewHolder holder, final TTNativeExpressAd ad) {
        // Always passes false, so the default template dislike is used and the DislikeDialog
        // branch is not reached from this class.
        bindDislike(ad, false);
        // 4: download-type ad
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * @param customStyle false 代表是原生模板的dislike，true代表是点击弹出的模板dislike
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words there is nothing to choose from, so no dialog is attached.
            if (words == null || words.isEmpty()) {
                return;
            }

            DislikeDialog dislikeDialog = new DislikeDialog(mContext, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.e(TAG,"点击 " + filterWord.getName());
                    if (mBindViewListener!=null){
                        mBindViewListener.removeAd(ad);
                    }
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.e(TAG,"点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (mBindViewListener!=null){
                    mBindViewListener.removeAd(ad);
                }
            }

            @Override
            public void onCancel() {
                Log.e(TAG,"点击取消 ");
            }

            @Override
            public void onRefuse() {
                Log.e(TAG,"onRefuse ");

            }
        });
    }


    private void bindDownloadListener(AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        // A new identity object for each binding; isValid compares references, so two bindings of
        // the same ad can still be told apart.
        final Object token = new Object();
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Makes the in-progress message log only once per listener, however often progress is
            // reported.
            boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                Log.e(TAG,"点击广告开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e(TAG,appName + " 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                Log.e(TAG,appName + " 下载暂停");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                Log.e(TAG,appName + " 下载失败，重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                Log.e(TAG,appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                Log.e(TAG,appName + " 下载成功，点击安装");

            }

            /**
             * 不同的ViewHolder对应不同的事件
             * 防止事件错乱
             */
            private boolean isValid() {
                // Only the listener whose token was stored last for this holder passes, so earlier
                // listeners for it stay silent.
                return sDownloadListenerTokens.get(adViewHolder) == token;
            }
        };
        //设置下载监听，防止重复设置

        ad.setDownloadListener(downloadListener);
        // Replaces any older listener's token for this holder, which makes isValid fail for that
        // older one.
        sDownloadListenerTokens.put(adViewHolder, token);
    }

    public void setBindViewListener(BindViewListener mBindViewListener) {
        this.mBindViewListener = mBindViewListener;
    }

    /**
     * Called with the disliked ad from either dislike path.
     */
    public interface BindViewListener {
        void removeAd(final TTNativeExpressAd ad);
    }
}
