package com.belvelor.love09.utils;

import android.content.Context;

/**
 * dp to px by the screen's density, rounded to the nearest pixel.
 */
public class DimenUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
