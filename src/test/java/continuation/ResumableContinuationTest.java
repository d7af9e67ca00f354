/*
 * Checks SuspendExecutor.execute inside runBlocking's single event loop. The function it is given
 * runs only after coroutines already queued have had their turn, and it never runs if the caller
 * is cancelled while waiting.
 */
package continuation;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Test;

public class ResumableContinuationTest {

    private static Function0<Unit> logging(List<String> log) {
        return () -> {
            log.add("function");
            return Unit.INSTANCE;
        };
    }

    @Test
    public void otherCoroutinesRunBeforeTheFunction() throws InterruptedException {
        List<String> log = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            // DEFAULT start only queues this coroutine, so other must already be logged when the
            // function runs after it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> log.add("other"));
            return SuspendExecutor.execute(logging(log), continuation);
        });
        assertEquals(Arrays.asList("other", "function"), log);
    }

    @Test
    public void cancelledWhileWaitingTheFunctionDoesNotRun() throws InterruptedException {
        List<String> log = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            // UNDISPATCHED runs the body at once up to execute, where it suspends; cancelling the
            // job then must keep the function from running.
            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> SuspendExecutor.execute(logging(log), c));
            job.cancel(null);
            return Unit.INSTANCE;
        });
        assertEquals(Collections.emptyList(), log);
    }
}
