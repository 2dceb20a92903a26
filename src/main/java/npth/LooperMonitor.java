/*
 * Watches main-looper dispatches by installing a Printer as its message logger, and runs
 * registered tasks at set delays after a dispatch begins, or when it ends. The printer runs on the
 * main thread: it records times, notifies the listener lists and posts begin and end messages to a
 * handler on the shared thread from DefaultHandlerHolder. On that thread, handleMessage walks the
 * delay table in key order and keeps one trigger message pending at a time. The singleton installs
 * itself on first use.
 */
package npth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import network.ExceptionLogger;

public class LooperMonitor implements Handler.Callback {
    private static volatile LooperMonitor instance;
    private static Printer originalPrinter;
    // Observes the main looper's dispatch log lines and chains to the previously installed printer.
    private final static Printer monitorPrinter = new Printer() {
        @Override
        public void println(String x) {
            if (x == null) {
                return;
            }

            // These prefixes match the looper's begin and end log lines; any other line is only
            // forwarded.
            if (x.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatching(x);
            } else if (x.startsWith("<<<<< Finished")) {
                getInstance().onFinished(x);
            }

            // Skipping itself keeps the chain from recursing when the monitor was already the main
            // logger.
            if (originalPrinter != null && originalPrinter != monitorPrinter) {
                originalPrinter.println(x);
            }
        }
    };

    private int taskIndex = 0;
    private Handler handler;
    // Tasks keyed by their delay after a dispatch starts; Integer.MAX_VALUE runs when the dispatch finishes.
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();
    private long lastDispatchTime;
    private long lastFinishTime;
    private final List<Printer> dispatchPrinters = new LinkedList<>();
    private final List<Printer> finishPrinters = new LinkedList<>();
    private boolean installed = false;
    private boolean hasReported;

    private LooperMonitor() {
        HandlerThread thread = DefaultHandlerHolder.getThread();
        handler = new Handler(thread.getLooper(), this);
        install();
    }

    /**
     * Reads the main looper's current printer from its mLogging field by reflection so it can be
     * chained; on failure it reports the error and returns null, and nothing is chained.
     */
    private Printer getMainLoggingPrinter() {
        try {
            Class<?> clz = Class.forName("android.os.Looper");
            Field field = clz.getDeclaredField("mLogging");
            field.setAccessible(true);
            Looper instance = Looper.getMainLooper();
            return (Printer)field.get(instance);
        } catch (Exception e) {
            ExceptionLogger.reportException(e);
            return null;
        }
    }

    private synchronized void notifyPrinters(List<? extends Printer> printers, String msg) {
        try {
            if (printers == null || printers.isEmpty()) {
                return;
            }

            // An exception from one printer ends the loop, so later printers miss this line.
            for (Printer printer : printers) {
                printer.println(msg);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }

        return instance;
    }

    private static void runTasks(List<? extends Runnable> tasks) {
        try {
            if (tasks == null || tasks.isEmpty()) {
                return;
            }

            for (Runnable task : tasks) {
                // An exception from one task skips the rest of that list.
                task.run();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public void install() {
        if (installed) {
            return;
        }

        installed = true;
        // Taken before the logger is replaced, so the previous printer keeps receiving every line.
        originalPrinter = getMainLoggingPrinter();
        if (originalPrinter == monitorPrinter) {
            originalPrinter = null;
        }

        Looper.getMainLooper().setMessageLogging(monitorPrinter);
    }

    void onFinished(String msg) {
        lastFinishTime = SystemClock.uptimeMillis();

        try {
            // Runs on the main thread as the message finishes, so pending triggers do not fire
            // after it.
            handler.removeMessages(MSG_TRIGGER_TASK);
            notifyPrinters(finishPrinters, msg);
            handler.sendEmptyMessage(MSG_DISPATCH_END);
        } catch (Exception e) {
            ExceptionLogger.reportException(e);
        }
    }

    public void addRepeatedTask(long firstTaskDelay, Runnable task, int count, long delay) {
        if (firstTaskDelay < 0) {
            return;
        }

        // Keys are int millis after dispatch start. For example, firstTaskDelay 50, count 3 and
        // delay 100 file the task under 50, 150 and 250; a count of zero or less adds nothing.
        int delayInt = (int)firstTaskDelay;

        // Under the same lock as handleMessage, which reads the table and runs its lists.
        synchronized (delayedTasks) {
            for (int i = 0; i < count; i++) {
                List<Runnable> tasks = delayedTasks.get(delayInt);
                if (tasks == null) {
                    tasks = new LinkedList<>();
                    delayedTasks.put(delayInt, tasks);
                }

                tasks.add(task);
                delayInt += delay;
            }
        }
    }

    void onDispatching(String msg) {
        // Flag 32 is raised only on the first dispatch seen.
        if (!hasReported) {
            ReportFlags.addFlags(32);
            hasReported = true;
        }
        lastDispatchTime = SystemClock.uptimeMillis();

        try {
            notifyPrinters(dispatchPrinters, msg);
            handler.sendEmptyMessage(MSG_DISPATCH_BEGIN);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private static final int MSG_DISPATCH_BEGIN = 0;
    private static final int MSG_DISPATCH_END = 1;
    private static final int MSG_TRIGGER_TASK = 2;

    @Override
    public boolean handleMessage(Message msg) {
        synchronized (delayedTasks) {
            try {
                // A newer dispatch-begin is still queued, so this message is stale and the newer
                // one restarts the walk.
                if (handler.hasMessages(MSG_DISPATCH_BEGIN)) {
                    return true;
                }

                switch (msg.what) {
                    case MSG_DISPATCH_BEGIN:
                        taskIndex = 0;

                        // A key of 0 has no delay, so its tasks run at once instead of being
                        // scheduled.
                        if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                            List<Runnable> tasks = delayedTasks.valueAt(0);
                            runTasks(tasks);
                            taskIndex++;
                        }
                        break;

                    case MSG_DISPATCH_END:
                        // Also clears any trigger posted after onFinished removed them, then runs
                        // the Integer.MAX_VALUE list and stops without scheduling more.
                        handler.removeMessages(MSG_TRIGGER_TASK);
                        if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                            List<Runnable> tasks = delayedTasks.get(Integer.MAX_VALUE);
                            runTasks(tasks);
                        }
                        return true;

                    case MSG_TRIGGER_TASK:
                        // taskIndex points at the key that was scheduled, so this runs the list
                        // whose time has come.
                        List<Runnable> tasks = delayedTasks.valueAt(taskIndex);
                        runTasks(tasks);
                        taskIndex++;
                        break;
                }

                if (taskIndex >= delayedTasks.size()) {
                    return true;
                }

                // Only the next key is scheduled, at an absolute uptime. For keys 0, 100 and 300,
                // begin runs the 0 list and schedules +100, and that trigger schedules +300.
                // Integer.MAX_VALUE, which sorts last, is left for dispatch end.
                final int key = delayedTasks.keyAt(taskIndex);
                if (key != Integer.MAX_VALUE) {
                    // The earliest task after a dispatching.
                    handler.sendEmptyMessageAtTime(MSG_TRIGGER_TASK, lastDispatchTime + key);
                }
            } catch (Throwable ignored) {

            }
        }
        return true;
    }

    public void postTask(long delayMillis, Runnable task) {
        addRepeatedTask(delayMillis, task, 1, 0);
    }
}
