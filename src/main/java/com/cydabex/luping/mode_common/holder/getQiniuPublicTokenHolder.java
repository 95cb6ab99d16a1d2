/*
 * Fetches a Qiniu upload token from the server through SplashSubscribe and passes it to a
 * QiniuTokenListener. The constructor starts exactly one request at once: the public token when
 * isCover is false, otherwise a cover token for filePath. On success the token is stored in a
 * static AppConfig field and handed to onSucess. On failure the error code and message go to
 * onError. Both callbacks call the listener without a null check, so setQiniuTokenListener must
 * run before any response arrives.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.Listener.QiniuTokenListener;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.value.AppConfig;

public class getQiniuPublicTokenHolder {

    private QiniuTokenListener mQiniuTokenListener;

    public getQiniuPublicTokenHolder(boolean isCover, String filePath) {
        if (!isCover){
            getQiniuPublicToken();
        }else {
            getQiniuPublicCoverToken(filePath);
        }
    }

    /**
     * 获取上传七牛需要的公用token
     */
    public void getQiniuPublicToken(){
        SplashSubscribe.GetQiniuPublicToken(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String json) {
                // The public token is cached in a static AppConfig field and overwritten on each
                // successful fetch.
                AppConfig.QINIU_PUBLIC_TOKEN = result;
                mQiniuTokenListener.onSucess(result);
                Log.e("七牛token", "" + result);
            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                Log.e("七牛token", errorMsg);
                // The server's error number and message are passed through unchanged, which is how
                // upload holders receive token failures.
                mQiniuTokenListener.onError(errorNum, errorMsg);
            }
        }));
    }

    /**
     * 获取封面token
     */
    public void getQiniuPublicCoverToken(String coverPath){
        // The path is wrapped with the one-argument EncodeJsonBean constructor, so the request
        // carries no sign and a timeStamp of 0.
        SplashSubscribe.GetQiniuPublicCoverToken(new EncodeJsonBean<>(coverPath), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String json) {
                // Cover tokens are cached in a static field separate from the public token.
                AppConfig.QINIU_PUBLIC_COVER_TOKEN = result;
                mQiniuTokenListener.onSucess(result);
                Log.e("七牛token", "" + result);
            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                Log.e("七牛token", errorMsg);
                mQiniuTokenListener.onError(errorNum, errorMsg);
            }
        }));
    }

    public void setQiniuTokenListener(QiniuTokenListener mQiniuTokenListener) {
        this.mQiniuTokenListener = mQiniuTokenListener;
    }

}
