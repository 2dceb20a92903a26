package network;

import android.util.Log;

/**
 * The SDK's own failures go to the Android log under the tag "npth".
 */
public final class ExceptionLogger {
    private static final String TAG = "npth";

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logException(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logSevere(Throwable t) {
        Log.e(TAG, "severe", t);
    }

    public static void reportException(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}
