package coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static forwards to kotlinx.coroutines (launch, withContext). Nothing is checked or changed here, so null and cancellation
 * handling rest entirely there.
 */
final class CoroutineBuilders {
    public static final Job startTask(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Raw-typed variant in launch's $default form: mask bit 1 gives the empty context, bit 2 the
     * default start.
     */
    public static Job startTaskWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final <T> Object runInContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, completion);
    }
}
