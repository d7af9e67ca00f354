/*
 * Thread-safe lazy value: the first getValue runs the initializer under a lock and caches the
 * result, and later calls return the cached value without locking.
 */
package app.util.result;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import util.comparison.BindingUtils;

public final class LazyValue implements Lazy, Serializable
{
    public Function0 initializer;
    /**
     * volatile, so the unlocked fast-path read sees a value that another thread wrote inside the
     * lock.
     */
    public volatile Object value;
    public final Object lock;

    public LazyValue( Function0 initializer )
    {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public Object getValue()
    {
        Object value = this.value;

        if( value != UNINITIALIZED_VALUE.INSTANCE )
        {
            return value;
        }

        synchronized( this.lock )
        {
            // Read again under the lock, since another thread may have finished initialization
            // while this one waited, which keeps the initializer to one successful run.
            value = this.value;

            if( value != UNINITIALIZED_VALUE.INSTANCE )
            {
                return value;
            }

            BindingUtils.checkNotNull( this.initializer );

            // If the initializer throws, value stays uninitialized and a later call runs it again.
            value = this.initializer.invoke();
            this.value = value;
            // Dropped after use so the lambda and what it captures can be collected.
            this.initializer = null;

            return value;
        }
    }

    @Override
    public boolean isInitialized()
    {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString()
    {
        if( this.value != UNINITIALIZED_VALUE.INSTANCE )
        {
            return String.valueOf( getValue() );
        }

        return "Lazy value not initialized yet.";
    }
}
