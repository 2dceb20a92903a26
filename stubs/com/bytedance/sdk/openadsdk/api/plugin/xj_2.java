// Stand-in for the CSJ ad SDK's Context wrapper com.bytedance.sdk.openadsdk.api.plugin.xj_2: a plain
// ContextWrapper that hands every call to the wrapped context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class xj_2 extends ContextWrapper {

    public xj_2(Context base) {
        super(base);
    }
}
