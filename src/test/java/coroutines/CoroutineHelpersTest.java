/*
 * Tests of the CoroutineBuilders, CoroutineScopes and CoroutineStartMappings helpers, called from
 * Java with lambdas that take a scope and a continuation as suspend blocks. The tests check that
 * launching runs the block, that a mask argument swaps the given start or cancel cause for a
 * default, that runInContext moves work onto another dispatcher, and the values in the start-mode
 * lookup tables.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CoroutineHelpersTest {

    @Test
    public void launchRunsTheBlockAndDefaultsReplaceMaskedArguments() throws Exception {
        StringBuilder ran = new StringBuilder();
        // With UNDISPATCHED on Unconfined, the block runs in the caller's thread before startTask
        // returns, so both assertions hold without waiting.
        Job job = CoroutineBuilders.startTask(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> {
                    ran.append("ran");
                    return Unit.INSTANCE;
                });
        assertEquals("ran", ran.toString());
        assertTrue(job.isCompleted());

        // mask 2 (kotlinc's for a launch without start): the given context is kept and the start is DEFAULT
        Job startsAtOnce = CoroutineBuilders.startTaskWithDefaults(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.LAZY, (scope, continuation) -> Unit.INSTANCE, 2, null);
        // With the start replaced by DEFAULT, the Unconfined dispatcher runs the empty block at
        // once. That is why the job is already complete, even though LAZY was passed.
        assertTrue(startsAtOnce.isCompleted());

        // runBlocking waits for runInContext, which switches to Dispatchers.IO. IO shares its
        // threads with Dispatchers.Default, which is why the thread name starts with
        // DefaultDispatcher-worker.
        Object result = kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CoroutineBuilders.runInContext(Dispatchers.getIO(),
                        (inner, c) -> Thread.currentThread().getName(), continuation));
        assertTrue(result.toString().startsWith("DefaultDispatcher-worker"));
    }

    @Test
    public void cancelUsesTheCauseUnlessMasked() {
        CancellationException cause = new CancellationException("stop");
        // A standalone Job with no parent.
        Job job = JobKt.Job(null);
        CoroutineScopes.cancel(job, cause);
        assertTrue(job.isCancelled());
        // Without a mask, the exact cause object passed in is what the job reports.
        assertSame(cause, job.getCancellationException());

        Job other = JobKt.Job(null);
        CoroutineScopes.cancelWithDefaults(other, cause, 1, null);
        assertTrue(other.isCancelled());
        // Mask 1 drops the given cause, so the job reports a different CancellationException
        // object.
        assertNotSame(cause, other.getCancellationException());
    }

    @Test
    public void eachStartModeHasItsBranch() {
        // Both tables are indexed by CoroutineStart.ordinal(). DEFAULT maps to 1 and ATOMIC to 2
        // in the first table, and UNDISPATCHED maps to 3 and LAZY to 4 in the second.
        assertEquals(1, CoroutineStartMappings.START_MODE_ORDINALS[CoroutineStart.DEFAULT.ordinal()]);
        assertEquals(2, CoroutineStartMappings.START_MODE_ORDINALS[CoroutineStart.ATOMIC.ordinal()]);
        assertEquals(3, CoroutineStartMappings.START_MODE_ORDINALS_ALT[CoroutineStart.UNDISPATCHED.ordinal()]);
        assertEquals(4, CoroutineStartMappings.START_MODE_ORDINALS_ALT[CoroutineStart.LAZY.ordinal()]);
    }
}
