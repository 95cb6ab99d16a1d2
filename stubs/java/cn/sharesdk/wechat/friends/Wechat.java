// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.wechat.friends;

/** The Wechat platform; ShareSDK.getPlatform takes its NAME. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
