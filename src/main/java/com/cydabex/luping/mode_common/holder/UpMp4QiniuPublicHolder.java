/*
 * Uploads the local file given to the constructor to Qiniu cloud storage under a key chosen by the
 * caller. getToken asks getQiniuPublicTokenHolder for the public token, and on success UpPhoto
 * builds an UploadManager and sends the file. Progress, success and every failure, including a
 * token failure, are reported only to the listener set through setmQiniuUploadUitlsListener. Each
 * callback reads that field when it fires, so set the listener before calling getToken or the
 * events are dropped.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode_common.Listener.QiniuTokenListener;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class UpMp4QiniuPublicHolder {

    /**
     * 拍摄的视频更改过名称后的路径
     */
    private String mNewPath;

    /**
     * Optional UI listener; every callback checks it for null at the moment it fires, so events
     * that arrive while it is unset are lost.
     */
    private QiniuUploadUitlsListener mQiniuUploadUitlsListener;

    public UpMp4QiniuPublicHolder(String mNewPath) {
        this.mNewPath = mNewPath;
    }

    /**
     * 获取七牛token并且上传
     */
    public void getToken(final String qiniuKey){
        // The token request starts inside the constructor, and the listener is attached right
        // after it. The upload starts only when the token succeeds; a token failure goes to the
        // upload listener's onError.
        new getQiniuPublicTokenHolder(false,null).setQiniuTokenListener(new QiniuTokenListener() {
            @Override
            public void onSucess(String token) {
                // The token is used straight away: the file comes from the constructor path and
                // the storage key from getToken's argument.
                UpPhoto(mNewPath, qiniuKey, token);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mQiniuUploadUitlsListener!=null){
                    mQiniuUploadUitlsListener.onError(errorCode,msg);
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void UpPhoto(String filePath, String key, String token) {
        // A fresh configuration and manager are built for each upload, pinned to a fixed zone
        // constant from the Qiniu SDK instead of one that is looked up.
        Configuration config = new Configuration.Builder().zone(FixedZone.zone2).build();

        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only HTTP 200 counts as success; any other status goes to onError with
                        // the SDK's status code and error text.
                        if (info != null && info.statusCode == 200){
                            // Placeholder reported to onSucess when the response is null or has no
                            // "key" field; the JSON error is printed and otherwise ignored.
                            String filename="img-url";
                            if (response!=null){
                                try {
                                    filename=response.getString("key");
                                    Log.e("七牛上传图片",filename);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mQiniuUploadUitlsListener!=null){
                                // The second argument is always false here, because this class
                                // never uploads a cover.
                                mQiniuUploadUitlsListener.onSucess(filename,false);
                            }
                        }else {
                            if (mQiniuUploadUitlsListener!=null){
                                mQiniuUploadUitlsListener.onError(info.statusCode,info.error);
                            }
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                if (mQiniuUploadUitlsListener!=null){
                                    // The SDK reports a fraction from 0 to 1, which is scaled and
                                    // truncated, so 0.456 becomes 45.
                                    mQiniuUploadUitlsListener.onProgress((int) (percent * 100));
                                }
                            }
                        }, null));
    }

    /**
     * UI层设置上传的监听
     * @param mQiniuUploadUitlsListener
     */
    public void setmQiniuUploadUitlsListener(QiniuUploadUitlsListener mQiniuUploadUitlsListener) {
        this.mQiniuUploadUitlsListener = mQiniuUploadUitlsListener;
    }

}
