/*
 * A WebView that overlays its own thin horizontal ProgressBar, driven by a private chrome client
 * that hides the bar at 100% and shows and updates it below that. onScrollChanged moves the bar to
 * the current scroll offset so it stays at the top of the visible area.
 */
package com.cydabex.luping.mode4_activities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    /**
     * The bar is only updated through this client; if the WebChromeClient is replaced later with
     * setWebChromeClient, progress updates stop.
     */
    private class  WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(newProgress==100){
                progressbar.setVisibility(GONE);//加载完网页进度条消失
            }
            else{
                // A new page load reporting progress below 100 makes the bar visible again after a
                // previous load hid it.
                if(progressbar.getVisibility()==GONE){
                    progressbar.setVisibility(VISIBLE);//开始加载网页时显示进度条
                    progressbar.setProgress(newProgress);//设置进度值
                }else{
                    progressbar.setProgress(newProgress);//设置进度值
                }
            }
            super.onProgressChanged(view, newProgress);
        }}
    public ProgressWebView (Context context, AttributeSet attrs) {
        super(context, attrs);
        //创建进度条
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so these params place the bar at (0,0), full width and 5
        // pixels high.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams((LayoutParams.MATCH_PARENT), 5, 0, 0));
        addView(progressbar);
        setWebChromeClient(new WebChromeClient());//设置网页google的chrome接口
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // For example, scrolling to t=300 moves the bar to y=300, the top edge of the visible
        // content.
        AbsoluteLayout.LayoutParams lp= (LayoutParams) progressbar.getLayoutParams();
        lp.x=l;
        lp.y=t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
