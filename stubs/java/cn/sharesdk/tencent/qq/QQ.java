// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.tencent.qq;

/** The QQ platform; ShareSDK.getPlatform takes its NAME. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
