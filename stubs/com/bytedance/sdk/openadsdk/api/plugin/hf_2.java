// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.api.plugin.hf_2: SharedPreferences by name,
// taken from the given context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class hf_2 {

    private hf_2() {
    }

    public static SharedPreferences hf(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
