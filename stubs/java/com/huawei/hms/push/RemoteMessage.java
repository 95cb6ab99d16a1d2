// Stand-in for Huawei HMS push / AGConnect (not served here): a plain stand-in; HMS push is not supported here.
package com.huawei.hms.push;

/** A message delivered by HMS push (its data payload). */
public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
