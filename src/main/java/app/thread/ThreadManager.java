package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks on one worker thread, in the order given.
 */
public final class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadManager getInstance() {
        return instance;
    }

    public void execute(PriorityTask task) {
        executor.execute(task);
    }
}
