/*
 * Tests ExampleActionHandler, whose int argument picks what invoke does, and DeferredAction, which
 * steps through a cursor. Kinds 2, 3, 5 and 6 return text, while kind 4 resumes a Continuation.
 */
package app.math.ui;

import static org.junit.Assert.*;

import android.database.MatrixCursor;

import java.util.Collections;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleActionHandlerTest {

    @Test
    public void textKindsPrintCallPrefixAndCut() {
        // An empty Kotlin collection; Kotlin's collection toString writes "(this Collection)" for
        // an element that is the collection itself, and kind 2 returns the same when invoked with
        // it.
        AbstractCollection<Object> self = new AbstractCollection<Object>() {
            @Override
            public int getSize() {
                return 0;
            }

            @Override
            public Iterator<Object> iterator() {
                return Collections.emptyIterator();
            }
        };
        ExampleActionHandler print = new ExampleActionHandler(self, 2);
        assertEquals("(this Collection)", print.invoke(self));
        assertEquals("x", print.invoke("x"));
        assertEquals("done", new ExampleActionHandler((Function0<String>) () -> "done", 3).invoke("it"));
        // Kind 5 prefixes the argument with the stored text. Kind 6 cuts the stored text by an
        // inclusive range, so 1..2 of "abcd" gives "bc".
        assertEquals("> line", new ExampleActionHandler("> ", 5).invoke("line"));
        assertEquals("bc", new ExampleActionHandler("abcd", 6).invoke(new IntRange(1, 2)));
    }

    @Test
    public void otherKindsResumeTheContinuationAndCursorActionStepsRows() {
        Object[] resumed = new Object[1];
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
        // Kind 4 ignores the exception passed in and resumes the continuation with Unit, returning
        // Unit as well.
        assertEquals(Unit.INSTANCE, new ExampleActionHandler(continuation, 4).invoke(new IllegalStateException()));
        assertEquals(Unit.INSTANCE, resumed[0]);
        MatrixCursor rows = new MatrixCursor(new String[] {"n"});
        rows.addRow(new Object[] {1});
        rows.addRow(new Object[] {2});
        // Each invoke moves to the next row and returns the cursor; once past the second and last
        // row it returns null.
        DeferredAction next = new DeferredAction(rows, 3);
        assertSame(rows, next.invoke());
        assertSame(rows, next.invoke());
        assertEquals(2, rows.getInt(0));
        assertNull(next.invoke());
    }
}
