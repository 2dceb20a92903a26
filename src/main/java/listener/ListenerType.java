package listener;

import app.sdk.CrashType;

/**
 * A listener given to SdkInitializer.registerListener. CrashHandler calls it once for each crash
 * that passes the filter.
 */
public interface ListenerType {
    void onCrash(CrashType type, Throwable throwable, Thread thread);
}
