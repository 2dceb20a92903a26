package coroutines;

import execution.ExecutionContext;
import java.util.concurrent.CancellationException;

/**
 * Forwards to CancelSupport without touching the cause or the context.
 */
final class CoroutineScopes {
    public static final void cancel(ExecutionContext context, CancellationException cause) {
        CancelSupport.cancel(context, cause);
    }

    public static void cancelWithDefaults(ExecutionContext context, CancellationException cause, int mask, Object handler) {
        CancelSupport.cancelWithDefaults(context, cause, mask, handler);
    }
}
