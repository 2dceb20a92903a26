package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package name and version code, which the ad config request is keyed by.
 */
public class AdSizeUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 0 when the package manager does not know the app.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
