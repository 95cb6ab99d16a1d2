// Stand-in for the Pangle (CSJ) ads SDK (not served here): a plain stand-in; no ad is ever served.
package com.bytedance.sdk.openadsdk;

/** Settings passed to TTAdSdk.init. */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean debug;

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isDebug() { return debug; }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        /**
         * This setter and the next five ignore their arguments in this stub, while the SDK's
         * builder keeps each setting in the config it builds.
         */
        public Builder useTextureView(boolean useTextureView) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder directDownloadNetworkType(int... networkTypes) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public TTAdConfig build() { return config; }
    }
}
