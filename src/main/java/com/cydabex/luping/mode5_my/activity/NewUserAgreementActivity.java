/*
 * Shows a web page inside a ProgressWebView under a title bar. The page address is
 * URLConstant.WEB_URL followed by a path passed in the "user_url_key" extra. onCreate reads the
 * path, and InitView picks the title from substrings of that path and makes the left button close
 * the screen. initWebView then configures the WebView and starts the load.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.view.ProgressWebView;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.view.TitleBar;

public class NewUserAgreementActivity extends BaseActivity {
    private Context mContext;

    @BindView(R.id.bar_title)
    TitleBar bar_title;

    @BindView(R.id.pweb_activities)
    ProgressWebView pweb_activities;

    private String mUrlValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_agreement);
        mContext = this;
        // No default is given: if the extra is missing this is null, and the contains call in
        // InitView throws.
        mUrlValue = getIntent().getStringExtra("user_url_key");

        InitView();
        initWebView(pweb_activities);
    }


    private void InitView(){
        // Checks run in order and the first match wins. Any path matching none of the three names
        // gets the privacy-policy title.
        if(mUrlValue.contains("agreement.html")){
            bar_title.setTitleText("路平《用户协议》");
        }else if(mUrlValue.contains("Rechargeprotocol.html")){
            bar_title.setTitleText("路平《增值服务协议》");
        }else if(mUrlValue.contains("Blindbox.html")){
            bar_title.setTitleText("拆盲盒规则");
        }else{
            bar_title.setTitleText("路平《隐私政策》");
        }

        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView(WebView webView) {
        //1.设置支持JS
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //2.按系统版本设置图层类型与图片加载
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setLoadsImagesAutomatically(true);
        //3.排版适应屏幕大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccessFromFileURLs(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                    error) {
                // Any certificate error cancels the load, so the page is not shown over a failed
                // TLS check.
                handler.cancel();
            }
        });
        // Cache and history are cleared before loading, so the document is fetched fresh each time
        // the screen opens.
        webView.clearCache(true);
        webView.clearHistory();
        // The path is appended with no separator. For example, an extra of "agreement.html" loads
        // WEB_URL immediately followed by agreement.html.
        webView.loadUrl("" + URLConstant.WEB_URL + mUrlValue);
    }
}
