/*
 * A process-wide singleton that, once started, uploads the stored reports every sixty seconds on
 * the given Handler's thread. run posts itself again after each attempt, even one that failed, so
 * the cycle goes on for as long as the handler's looper runs.
 */
package monitor;

import android.content.Context;
import android.os.Handler;

import network.ExceptionLogger;
import network.NetworkUtils;
import npth.ParamKey;

/**
 * Started after the first upload task; every minute on the handler it uploads the logs still stored.
 */
public final class UploadMonitor implements Runnable {
    private static final long INTERVAL = 60_000;
    private static UploadMonitor instance;
    private final Handler handler;
    private final Context context;
    private boolean started;

    private UploadMonitor(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    /**
     * The first caller's handler and context are kept, and arguments from later calls are ignored.
     */
    public static synchronized UploadMonitor getInstance(Handler handler, Context context) {
        if (instance == null) {
            instance = new UploadMonitor(handler, context);
        }
        return instance;
    }

    public synchronized void start() {
        // started stops a second start call from posting a second, interleaved upload cycle.
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        try {
            new ParamKey(context).upload(NetworkUtils.isNetworkAvailable(context));
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
        handler.postDelayed(this, INTERVAL);
    }
}
