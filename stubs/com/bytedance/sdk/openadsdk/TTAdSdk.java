// Stand-in for the CSJ ad SDK (not served by any registry): its entry point. start succeeds once init has run,
// and the ad natives it hands out answer every load with "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean initCalled;
    private static boolean initSuccess;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        initCalled = true;
    }

    public static void start(Callback callback) {
        if (!initCalled) {
            callback.fail(4000, "init was not called");
            return;
        }
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
