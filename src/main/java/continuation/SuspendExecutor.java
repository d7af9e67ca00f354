package continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.YieldKt;

/**
 * The suspend function whose state machine is ResumableContinuation: it gives the other
 * coroutines of its dispatcher a turn, then runs the function.
 */
public final class SuspendExecutor {

    /**
     * Called with the function from a caller's coroutine; called with null and the
     * ResumableContinuation when that continuation resumes, the function then being the one it
     * saved.
     */
    public static Object execute(Function0 function, Continuation continuation) {
        ResumableContinuation state;
        if (continuation instanceof ResumableContinuation
                && (((ResumableContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResumableContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResumableContinuation(continuation);
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.function = function;
                state.label = 1;
                if (YieldKt.yield(state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.function.invoke();
        return Unit.INSTANCE;
    }
}
