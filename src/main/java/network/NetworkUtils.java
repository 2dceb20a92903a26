/*
 * Reports connectivity and app version details, wrapping each lookup so that failures become
 * default values instead of exceptions. getNetworkType classifies the active network through
 * ConnectivityManager and, for cellular networks, TelephonyManager's subtype. toName turns that
 * result into a lowercase label, and getNetworkTypeName chains the two. isNetworkAvailable repeats
 * only the availability test, and the version helpers read PackageInfo for the app's own package.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import upload.ConnectionInfo.NetworkType;

public final class NetworkUtils {
    private static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connManager != null) {
                NetworkInfo info = connManager.getActiveNetworkInfo();
                // No active network, or one reported as unavailable, yields NONE before any type
                // is examined.
                if (info == null || !info.isAvailable()) {
                    return NetworkType.NONE;
                }
                int type = info.getType();
                // Every type other than TYPE_MOBILE, ethernet included, is reported as plain MOBILE.
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return NetworkType.WIFI;
                }
                // A type such as ethernet returns here without the telephony subtype being
                // consulted.
                if (type != ConnectivityManager.TYPE_MOBILE) {
                    return NetworkType.MOBILE;
                }
                // Cellular subtype code as reported by TelephonyManager
                int mobileType = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
                // Only LTE counts as 4G, and unlisted subtypes fall back to MOBILE.
                // MOBILE_2G is never returned here.
                switch (mobileType) {
                    // For example, an HSPA subtype falls into this group and becomes MOBILE_3G,
                    // which toName shows as "3g".
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetworkType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.MOBILE_4G;
                    default:
                        return NetworkType.MOBILE;
                }
            }
            // Reached only when the connectivity service is null.
            return NetworkType.NONE;
        } catch (Throwable e) {
            // Any throwable, such as a null TelephonyManager or a missing permission, reports
            // MOBILE rather than NONE.
            return NetworkType.MOBILE;
        }
    }

    public static String getNetworkTypeName(Context context) {
        return toName(getNetworkType(context));
    }

    public static String toName(NetworkType type) {
        // This initial value is returned unchanged for NONE, which has no case. It is also
        // returned for a null type, because switching on null throws a NullPointerException that
        // the catch swallows.
        String networkTypeStr = "";
        try {
            switch (type) {
                case WIFI:
                    networkTypeStr = "wifi";
                    break;
                case MOBILE_2G:
                    networkTypeStr = "2g";
                    break;
                case MOBILE_3G:
                    networkTypeStr = "3g";
                    break;
                case MOBILE_4G:
                    networkTypeStr = "4g";
                    break;
                case MOBILE:
                    networkTypeStr = "mobile";
                    break;
            }
        } catch (Exception e) {
        }
        return networkTypeStr;
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, including NameNotFoundException, gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Reads the deprecated int versionCode, and any failure gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connManager == null) {
                return false;
            }
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // This is the same test as getNetworkType's first branch, so true here matches any
            // non-NONE result from that method, except when that method caught an exception.
            if (info != null && info.isAvailable()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
