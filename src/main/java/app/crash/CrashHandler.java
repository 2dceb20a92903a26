/*
 * Installs itself as the process's default uncaught-exception handler when the singleton is first
 * built, and remembers the handler it displaced. On a crash it drops repeats within 20 seconds,
 * consults the registered CrashFilter, notifies crash listeners and runs the CrashCallback, then
 * passes the crash on to the earlier handler. reportCustomException is a separate path that queues
 * a user-defined message for persistence and upload on a background task.
 */
package app.crash;

import android.os.SystemClock;
import android.util.Log;

import app.sdk.CrashFilter;
import app.sdk.CrashType;
import app.sdk.SdkState;
import app.sdk.payload.CrashReport;
import app.thread.PriorityTask;
import app.thread.ThreadManager;

import java.util.HashSet;
import java.util.List;

import listener.ListenerType;

import persistence.PersistenceInit;

import network.ExceptionLogger;

import upload.ReportManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private CrashCallback callback;
    private HashSet<Thread.UncaughtExceptionHandler> extraHandlers = new HashSet<>();
    /**
     * Compared against SystemClock uptime. With -1, a first crash passes once uptime exceeds about
     * 20 seconds.
     */
    private long lastCrashTime = -1;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        installDefaultHandler();
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    private void installDefaultHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Returning early keeps the handler from chaining to itself, which would recurse on every
        // crash.
        if (current == this) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (defaultHandler == null) {
            // current may be null if no handler was set before; the forwarding call then throws,
            // and the outer catch in dispatchToHandlers swallows it.
            defaultHandler = current;
        } else {
            extraHandlers.add(current);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // 20秒内的重复崩溃直接忽略
        if (SystemClock.uptimeMillis() - lastCrashTime < 20000) {
            // For example, with the last crash at uptime 100000, a crash at 115000 is dropped
            // (15000 < 20000) and one at 121000 is handled. A dropped crash is not forwarded to
            // the earlier handlers either.
            return;
        }
        // Wall-clock time goes into the report, while the repeat check uses uptime, which changes
        // to the system clock do not move.
        final long recordTime = System.currentTimeMillis();
        try {
            // Stamped before filtering, so any crash arriving while this one is being handled is
            // dropped as a repeat.
            lastCrashTime = SystemClock.uptimeMillis();
            boolean shouldDispose = passesFilter(thread, throwable);
            // A rejecting filter also skips the listeners and the callback, but the finally block
            // still forwards the crash.
            if (!shouldDispose) {
                return;
            }
            notifyListeners(thread, throwable);
            if (shouldDispose && callback != null && callback.shouldDispose(throwable)) {
                callback.dispose(recordTime, thread, throwable);
                Log.d("crash_dispatcher", "end dispose " + throwable);
            }
        } catch (Throwable throwable1) {
            // Failures from the listener loop or the callback land here, and the finally block
            // still runs.
            ExceptionLogger.logSevere(throwable1);
        } finally {
            dispatchToHandlers(thread, throwable);
        }
    }

    private void dispatchToHandlers(Thread thread, Throwable throwable) {
        try {
            // Each extra handler is isolated so that one throwing does not stop the others or
            // defaultHandler.
            for (Thread.UncaughtExceptionHandler handler : extraHandlers) {
                try {
                    handler.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable ignored) {
        }
    }

    /**
     * @return true继续，false中断
     */
    private boolean passesFilter(Thread thread, Throwable throwable) {
        CrashFilter callback = SdkState.getHookRegistry().getCrashCallback();
        if (callback != null) {
            try {
                // A filter that returns false stops processing. A filter that throws is ignored,
                // and the crash continues.
                if (!callback.handleCrash(throwable, thread)) {
                    return false;
                }
            } catch (Throwable throwable1) {
            }
        }

        return true;
    }

    private void notifyListeners(Thread thread, Throwable throwable) {
        List<Object> list = SdkState.getHookRegistry().getCrashListeners();
        // Every listener is told JAVA, while custom reports are persisted as CUSTOM_JAVA.
        CrashType type = CrashType.JAVA;
        // Each registered listener hears the crash once; one that throws is logged and the rest
        // still hear it.
        for (Object listener : list) {
            try {
                ((ListenerType) listener).onCrash(type, throwable, thread);
            } catch (Throwable throwable1) {
                ExceptionLogger.log(throwable1);
            }
        }
    }

    public static void reportCustomException(final String message) {
        // A null message is dropped before any task is queued.
        if (message == null) {
            return;
        }
        // Persistence and upload run on a ThreadManager task, so the caller does not wait for
        // them.
        ThreadManager.getInstance().execute(new PriorityTask() {

            @Override
            public void run() {
                try {
                    CrashReport payload = new CrashReport();
                    payload.put("data", message);
                    // userdefine set to 1 marks the payload as a custom report, beside the message
                    // under data.
                    payload.put("userdefine", 1);
                    payload = PersistenceInit.getInstance().persist(CrashType.CUSTOM_JAVA, payload);
                    // If persist returns null nothing is uploaded, and any failure in the task is
                    // swallowed.
                    if (payload != null) {
                        ReportManager.getInstance()
                                .reportAsync(payload.getData());
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
