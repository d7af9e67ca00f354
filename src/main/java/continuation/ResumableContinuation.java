package continuation;

import app.util.result.Unit;

import app.collections.CoroutineHelper;

import coroutine.Continuation;

import coroutineimpl.ContinuationBase;

import functions.Function0;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public Function0 function;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low 31 bits. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        CoroutineHelper.execute(null, (ContinuationBase) this);
        // Returns Unit whatever execute does with the result.
        return Unit.INSTANCE;
    }
}
