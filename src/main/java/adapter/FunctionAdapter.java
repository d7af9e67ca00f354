package adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands an OCR result on to a chat callback. Kind 0 passes the recognized text; any other kind
 * passes the failure message, or an empty text when there is none.
 */
public final class FunctionAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Function1 handler;

    public FunctionAdapter(Function1 handler, int kind) {
        super(1);
        this.kind = kind;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            this.handler.invoke(obj);
        } else {
            this.handler.invoke(obj != null ? obj : "");
        }
        return Unit.INSTANCE;
    }
}
