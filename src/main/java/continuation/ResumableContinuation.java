/*
 * Resumption frame for SuspendExecutor.execute whose fields hold the resumed result, the state
 * label and a Function0.
 */
package continuation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Function0 function;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resume; the lower bits of label are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        SuspendExecutor.execute(null, (ContinuationImpl) this);
        return Unit.INSTANCE;
    }
}
