// Stand-in for the KS ad SDK (not served by any registry): its entry point. init and start succeed through the
// config's callbacks, and the load manager answers every load with "no fill".
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (config.initCallback != null) {
            config.initCallback.onSuccess();
        }
    }

    public static void start() {
        if (config == null) {
            return;
        }
        if (config.startCallback != null) {
            config.startCallback.onSuccess();
        }
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
    }

    public static KsLoadManager getLoadManager() {
        return new NoFillLoadManager();
    }
}
