// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// offline push settings of a sent message. No push service runs here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
