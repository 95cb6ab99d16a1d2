/*
 * Shows one activity's web page. The entity comes from the Intent extra that ActivitiesFragment
 * puts under "activity_entity". initWebView configures the WebView, exposes a script bridge named
 * "cydabex", and loads the activity URL with a time value and the entity's id appended. When the
 * page calls mCallInvite, the bridge builds a ShareDialog for the same entity on the UI thread.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.dialog.ShareDialog;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode4_activities.view.ProgressWebView;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ActivitiesDetailActivity extends BaseActivity {

    @BindView(R.id.bar_page_title)
    TitleBar bar_page_title;
    @BindView(R.id.pweb_activities)
    ProgressWebView pweb_activities;

    /**
     * 上下文
     */
    private Context mContext;

    private ActivitiesEntity mActivitiesEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_detail);
        mContext = ActivitiesDetailActivity.this;
        // The entity must be read before initWebView, which builds the URL from it and which the
        // bridge also uses later.
        mActivitiesEntity = (ActivitiesEntity) getIntent().getSerializableExtra("activity_entity");
        InitView();
        initWebView(pweb_activities);
    }

    /**
     * 初始化View
     */
    private void InitView() {
        bar_page_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The branch chooses the layer type. Its image setting is overwritten a few lines below,
        // so images load automatically on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            settings.setLoadsImagesAutomatically(true);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // The cache and history are cleared before each load, so nothing from an earlier page is
        // reused.
        webView.clearCache(true);
        webView.clearHistory();
        // Page scripts reach JsInteration as the global object "cydabex", for example
        // cydabex.mCallInvite().
        webView.addJavascriptInterface(new JsInteration(), "cydabex");
        // For example, an activity URL "X" with time 12345 and id 7 gives "X?v=12345&id=7".
        // Because the time changes on every open, the URL is never the same twice.
        String url = mActivitiesEntity.getActivityURL() + "?v=" + System.currentTimeMillis() + "&id=" + mActivitiesEntity.getSysNo();
        // With a WebViewClient set, links the page follows open inside this WebView rather than in
        // an outside browser.
        webView.setWebViewClient(new WebViewClient() {
        });
        webView.loadUrl(url);
    }

    public  class  JsInteration {
        @JavascriptInterface
        public void mCallInvite(){
            // The page's script calls in on the WebView's own thread; the dialog is built on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareDialog(mContext , mActivitiesEntity);
                }
            });
        }
    }
}
