/*
 * Covers LazyValue, which runs its supplier on the first getValue and then keeps returning that
 * value, and Result.exceptionOrNull, which unwraps the exception of a Failure and gives null for a
 * plain value.
 */
package app.util.result;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ResultTest {

    @Test
    public void lazyValueComputesOnceOnFirstRead() {
        // Counts supplier calls; the value carries the count, so a second call would read v2.
        AtomicInteger calls = new AtomicInteger();
        LazyValue lazy = new LazyValue(() -> "v" + calls.incrementAndGet());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertFalse(lazy.isInitialized());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());
    }

    @Test
    public void resultFindsTheExceptionOfAFailure() {
        IllegalStateException error = new IllegalStateException("x");
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        assertNull(Result.exceptionOrNull("value"));
    }
}
