// Stand-in for Huawei HMS push / AGConnect (not served here): a plain stand-in; HMS push is not supported here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of an app's HMS push receiver service. HMS never delivers here, so its callbacks are not called. */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
