/*
 * Static helpers that read display size from a Context's resources, convert pixels to dp and
 * detach a view from its parent.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 *屏幕尺寸获取工具类
 *
 */
public class ScreenUtils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Metrics come from the application context's resources, not from the passed context
        // directly.
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }


    public static void removeFromParent(View child) {
        // A null child, or one whose parent is not a ViewGroup, such as a window's root view, is
        // left untouched.
        if (child != null) {
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(child);
            }
        }
    }
    public static int getFullScreenHeight(Context context) {
        // Adds the status bar height to heightPixels and truncates, e.g. 2200 + 72.0 gives 2272.
        // When the platform dimen is not found, only heightPixels is returned.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }
    public static float getStatusBarHeight(Context context) {
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, which makes
        // this method return 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
    public static float getScreenWidthDp(Context context) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // A non-positive density is treated as 1, so the division below cannot produce infinity or
        // NaN.
        if (density <= 0) density = 1.0f;
        float widthPixels = resources.getDisplayMetrics().widthPixels;
        // Rounded to the nearest whole dp: 1080 px at density 3.0 gives 360.
        return (int) (widthPixels / density + 0.5f);
    }

    /**
     * 将 px 转换为 dp（四舍五入）
     *
     * @param context 上下文
     * @param px      像素值
     * @return 转换后的 DP 值
     */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) density = 1.0f;
        // Adding 0.5 before the cast rounds positive values to the nearest dp, so 100 px at
        // density 3.0 gives 33.83 and then 33. For negative px the cast truncates toward zero, so
        // -100 px gives -32.
        return (int) (px / density + 0.5f);
    }
}
