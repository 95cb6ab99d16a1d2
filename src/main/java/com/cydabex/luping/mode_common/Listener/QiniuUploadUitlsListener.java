/*
 * Reports success with a file key and flag, an error with code and message, or progress.
 */
package com.cydabex.luping.mode_common.Listener;

public interface QiniuUploadUitlsListener {
    void onSucess(String fileKey, boolean isSaveData);

    void onError(int errorCode, String msg);

    void onProgress(int progress);

}
