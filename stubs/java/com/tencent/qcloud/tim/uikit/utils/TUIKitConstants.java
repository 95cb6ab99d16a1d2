// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): constants of the kit.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {

    /** Version of the custom message format that this kit writes and draws. */
    public static final int version = 4;
}
