package app.thread;

/**
 * Work handed to ThreadManager.
 */
public abstract class PriorityTask implements Runnable {
}
