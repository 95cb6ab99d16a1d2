// Stand-in for MobTech ShareSDK (not served here): a plain stand-in; nothing is shared.
package cn.sharesdk.framework;

/** Looks up a share platform by its NAME. */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
