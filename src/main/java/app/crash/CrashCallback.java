/*
 * Lets a crash handler ask whether to handle a throwable, then hand it over.
 */
package app.crash;

public interface CrashCallback {
    void dispose(long time, Thread thread, Throwable throwable);

    boolean shouldDispose(Throwable throwable);
}
