package com.belvelor.love09.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class VTBStringUtils {
    /** The drawable or mipmap of that name, or null when the app has none. */
    public static Drawable getImageByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /** The tip shown when a permission is denied. */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，可在系统设置中为" + context.getApplicationInfo().loadLabel(context.getPackageManager()) + "开启存储权限";
    }
}
