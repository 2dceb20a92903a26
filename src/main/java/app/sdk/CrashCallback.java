package app.sdk;

/**
 * Registered through SdkInitializer.setCrashCallback and read back from
 * HookRegistry.getCrashCallback.
 */
public interface CrashCallback {

    boolean isEnabled();

    boolean handleCrash(final Throwable t, Thread thread);
}
