// Stand-in for the HeyTap (OPPO) push SDK (not served here): a plain stand-in; HeyTap push is not supported here.
package com.heytap.msp.push.callback;

/** Results of HeytapPushManager calls; responseCode 0 means success. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
    void onUnRegister(int responseCode);
    void onSetPushTime(int responseCode, String pushTime);
    void onGetPushStatus(int responseCode, int status);
    void onGetNotificationStatus(int responseCode, int status);
}
