/*
 * Tests GeneratorIterator over a generator that starts at a given value and counts up by one to a
 * limit, where null ends the sequence.
 */
package sequences;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import org.junit.Test;

public class GeneratorIteratorTest {

    private static GeneratorIterator<Integer> upTo(Integer first, int last) {
        return new GeneratorIterator<>(new Generator<Integer>() {
            @Override
            public Integer initializer() {
                return first;
            }

            @Override
            public Integer step(Integer previous) {
                // From 3 with last 3 this returns null, which ends the sequence after the value 3.
                return previous < last ? previous + 1 : null;
            }
        });
    }

    @Test
    public void yieldsEachValueFromThePreviousUntilNull() {
        GeneratorIterator<Integer> values = upTo(1, 3);
        assertTrue(values.hasNext());
        // A second hasNext must not advance the iterator, so 1 is still the first value returned.
        assertTrue(values.hasNext());
        assertEquals(1, (int) values.next());
        assertEquals(2, (int) values.next());
        assertEquals(3, (int) values.next());
        assertFalse(values.hasNext());
        assertThrows(NoSuchElementException.class, values::next);
        // A null initializer gives an empty sequence, so next throws at once.
        assertThrows(NoSuchElementException.class, upTo(null, 3)::next);
    }
}
