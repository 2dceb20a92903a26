// Stand-in for the CSJ ad SDK (not served by any registry): the ad manager that makes ad natives.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }
}
