// Stand-in for the CSJ ad SDK's log utility com.bytedance.sdk.component.utils.pl (the crash SDK's log
// call): writes to android.util.Log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class pl {

    private pl() {
    }

    public static void xj(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void xj(Throwable t) {
        Log.w("pl", t);
    }
}
