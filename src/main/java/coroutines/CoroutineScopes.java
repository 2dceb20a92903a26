package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;

/**
 * Forwards to kotlinx.coroutines' cancel without touching the cause or the context.
 */
final class CoroutineScopes {
    public static final void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static void cancelWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object handler) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }
}
