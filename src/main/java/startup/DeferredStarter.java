package startup;

import android.content.Context;

import npth.LooperMonitor;

/**
 * Debug builds only: starts the main-looper monitor once init has finished.
 */
public final class DeferredStarter {
    private static final DeferredStarter instance = new DeferredStarter();

    public static DeferredStarter getInstance(Context context) {
        return instance;
    }

    public void start() {
        LooperMonitor.getInstance();
    }
}
