/*
 * Lazily creates one shared background HandlerThread and a Handler on its looper, using
 * double-checked locking on the class, and hands both out.
 */
package npth;

import android.os.Handler;
import android.os.HandlerThread;

public class DefaultHandlerHolder {

    private static volatile Handler handler;

    private static volatile HandlerThread thread;


    public static Handler getHandler() {
        // Calls getThread only so that it creates the pair.
        if (handler == null) {
            getThread();
        }

        return handler;
    }

    public static HandlerThread getThread() {
        // Checks the handler, which is set last, so no caller returns before it exists.
        if (handler == null) {
            synchronized (DefaultHandlerHolder.class) {
                if (handler == null) {
                    thread = new HandlerThread("default_npth_thread");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }

        return thread;
    }
}
