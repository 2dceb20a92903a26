package coroutines;

import common.NoValue;
import execution.ExecutionContext;
import execution.Resumable;
import kotlin.jvm.functions.Function2;

/**
 * Static forwards to BuilderSupport. Nothing is checked or changed here, so null and cancellation
 * handling rest entirely there.
 */
final class CoroutineBuilders {
    public static final TaskHandle startTask(TaskScope scope, ExecutionContext context, StartMode start,
            Function2<? super TaskScope, ? super Resumable<? super NoValue>, ? extends Object> block) {
        return BuilderSupport.startTask(scope, context, start, block);
    }

    /**
     * Raw-typed variant that passes mask and handler through unchanged.
     */
    public static TaskHandle startTaskWithDefaults(TaskScope scope, ExecutionContext context, StartMode start, Function2 block, int mask, Object handler) {
        return BuilderSupport.startTaskWithDefaults(scope, context, start, block, mask, handler);
    }

    public static final <T> Object runInContext(ExecutionContext context,
            Function2<? super TaskScope, ? super Resumable<? super T>, ? extends Object> block,
            Resumable<? super T> completion) {
        return BuilderSupport.runInContext(context, block, completion);
    }
}
