// Stand-in for MobTech MobPush (not served here): a plain stand-in; nothing is registered or received.
package com.mob.pushsdk;

/** MobPush's tags and alias. There is no push service here, so they are not sent anywhere. */
public class MobPush {

    public static void cleanTags() {
    }

    public static void addTags(String[] tags) {
    }

    public static void setAlias(String alias) {
    }
}
