package app.util.result;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ResultTest {

    @Test
    public void lazyValueComputesOnceOnFirstRead() {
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
    public void pairAndFailureCompareByValueAndResultFindsTheException() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertEquals(31 * "a".hashCode(), new Pair("a", null).hashCode());
        assertNotEquals(new Pair("a", 1), new Pair("a", 2));
        assertEquals("(a, null)", new Pair("a", null).toString());
        IllegalStateException error = new IllegalStateException("x");
        assertEquals(new Failure(error), new Failure(error));
        assertEquals("Failure(java.lang.IllegalStateException: x)", new Failure(error).toString());
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        assertNull(Result.exceptionOrNull("value"));
    }
}
