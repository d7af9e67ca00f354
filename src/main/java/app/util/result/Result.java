package app.util.result;

import java.io.Serializable;

/**
 * A discriminated union that encapsulates a successful outcome
 * or a failure with an arbitrary [Throwable] exception.
 */
public abstract class Result implements Serializable
{
    public static final int NONE;

    static
    {
        NONE = 0;
    }

    /**
     * Returns the exception held by a [Failure], or `null` for any other value.
     */
    public static final Throwable exceptionOrNull(Object $this$exceptionOrNull) {
        // Any argument that is not a Failure, including null or a plain value, yields null.
        return $this$exceptionOrNull instanceof Failure ? ((Failure)$this$exceptionOrNull).exception : null;
    }
}
