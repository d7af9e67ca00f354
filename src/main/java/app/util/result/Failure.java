package app.util.result;

import java.io.Serializable;

import util.comparison.BindingUtils;

/**
 * Holds the [Result] of an operation that has not completed successfully.
 *
 * @property exception The raised exception.
 */
public final class Failure implements Serializable
{
    public final Throwable exception;

    /**
     * A null exception is rejected here, so hashCode and toString use it without a null check.
     */
    public Failure( Throwable exception )
    {
        BindingUtils.checkNotNullParameter( exception, "exception" );
        this.exception = exception;
    }


    @Override
    public boolean equals( Object obj )
    {
        return ( obj instanceof Failure ) && BindingUtils.areEqual( exception, ( (Failure) obj ).exception );
    }


    @Override
    public int hashCode()
    {
        // This stays consistent with equals as long as the exception's own equals and hashCode
        // agree.
        return exception.hashCode();
    }


    /**
     * Returns a simple string representation of the object.
     */
    @Override
    public String toString()
    {
        return "Failure(" + exception + ')';
    }

}
