// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// settings passed to V2TIMManager.initSDK; none are needed here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
