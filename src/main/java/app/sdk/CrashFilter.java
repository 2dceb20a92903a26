/*
 * Crash callback contract: an on/off switch plus a handler that receives the throwable and its
 * thread.
 */
package app.sdk;

public interface CrashFilter {

    boolean isEnabled();

    boolean handleCrash(final Throwable t, Thread thread);
}
