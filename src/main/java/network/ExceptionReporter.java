package network;

import android.util.Log;

/**
 * Tells of a crash seen by CrashHandler in the Android log.
 */
public final class ExceptionReporter {

    public static void report(Throwable t) {
        Log.e("npth", "crash", t);
    }
}
