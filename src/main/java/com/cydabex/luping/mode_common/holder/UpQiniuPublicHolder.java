/*
 * Uploads the local file given to the constructor to Qiniu in one of two modes chosen by isCover.
 * getToken asks getQiniuPublicTokenHolder for either a public token or a cover token tied to
 * filePath, and on success UpPhoto sends the file. A normal upload's key is an MD5 result plus a
 * suffix, and a cover upload's key is filePath itself. Progress, success and every failure go only
 * to the listener from setmQiniuUploadUitlsListener, which must be set before getToken for events
 * to be delivered.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode_common.Listener.QiniuTokenListener;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class UpQiniuPublicHolder {

    /**
     * 拍摄的图片更改过名称后的路径
     */
    private String mNewPath;

    /**
     * Optional UI listener, read when each callback fires; events that arrive while it is null are
     * dropped.
     */
    private QiniuUploadUitlsListener mQiniuUploadUitlsListener;

    public UpQiniuPublicHolder(String newPath) {
        this.mNewPath = newPath;
    }

    /**
     * 获取七牛token并且上传
     */
    public void getToken(final boolean isCover,final String filePath,final String suffix){
        // When isCover is true, a cover token is requested for filePath; otherwise the public
        // token is requested. A token failure goes to the upload listener's onError.
        new getQiniuPublicTokenHolder(isCover,filePath).setQiniuTokenListener(new QiniuTokenListener() {
            @Override
            public void onSucess(String token) {
                // mNewPath is the file that is sent, filePath serves only as the cover key, and
                // isCover is carried through so the success callback can report it.
                UpPhoto(mNewPath,token,isCover,filePath,suffix);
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
     * 上传图片
     */
    private void UpPhoto(String filePath, String token, boolean isCover,String coverPath,String suffix) {
        // A new configuration and manager are built for each upload, pinned to a fixed zone
        // constant from the Qiniu SDK.
        Configuration config = new Configuration.Builder().zone(FixedZone.zone2).build();
        UploadManager uploadManager = new UploadManager(config);
        // 非封面以文件MD5加后缀为key，封面直接使用传入的路径
        String fileKey;
        if (!isCover){
            String md5Path="";
            // The key is whatever MD5Util.GetMd5 returns for filePath with the suffix appended: a
            // result of abc and a suffix of .jpg give the key abc.jpg.
            md5Path= MD5Util.GetMd5(filePath);
            fileKey=md5Path+suffix;
        }else {
            // This is the same path the cover token was requested for in
            // getQiniuPublicTokenHolder, so key and token match.
            fileKey=coverPath;
        }
        uploadManager.put(filePath, fileKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only HTTP 200 counts as success; any other status goes to onError with
                        // the SDK's code and error text.
                        if (info != null && info.statusCode == 200){
                            // Placeholder sent to onSucess when the response is null or lacks a
                            // "key" field; the JSON error is only printed.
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
                                // isCover lets the listener tell which of the two key modes
                                // produced this result.
                                mQiniuUploadUitlsListener.onSucess(filename,isCover);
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
                                    // The SDK's fraction from 0 to 1 is scaled and truncated, so
                                    // 0.999 is reported as 99.
                                    mQiniuUploadUitlsListener.onProgress((int) (percent * 100));
                                }
                            }
                        }, null));
    }

    /**
     * UI层设置上传图片的监听
     * @param mQiniuUploadUitlsListener
     */
    public void setmQiniuUploadUitlsListener(QiniuUploadUitlsListener mQiniuUploadUitlsListener) {
        this.mQiniuUploadUitlsListener = mQiniuUploadUitlsListener;
    }
}
