// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.system.text;

/** The ShortMessage platform; ShareSDK.getPlatform takes its NAME. */
public final class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
