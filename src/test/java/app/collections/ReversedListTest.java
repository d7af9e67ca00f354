/*
 * Checks ReversedList as a live view that maps index i to backing index size - 1 - i, for reads,
 * writes and bounds errors.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ReversedListTest {

    @Test
    public void readsAndWritesThroughInReverse() {
        ArrayList<Object> backing = new ArrayList<>(Arrays.asList(1, 2, 3));
        ReversedList reversed = new ReversedList(backing);
        assertEquals(Arrays.asList(3, 2, 1), new ArrayList<Object>(reversed));
        // Backing goes [1, 2, 3, 4], then [0, 1, 2, 3, 4]; set(1, 30) hits backing index 3, and
        // remove(3) takes the 1 at backing index 1.
        reversed.add(0, 4);
        reversed.add(reversed.size(), 0);
        reversed.set(1, 30);
        assertEquals(1, reversed.remove(3));
        assertEquals(Arrays.asList(0, 2, 30, 4), backing);
    }

    @Test
    public void indexesOutsideTheViewThrow() {
        ReversedList reversed = new ReversedList(new ArrayList<>(Arrays.asList(1, 2)));
        // Element indexes run up to size - 1, while position indexes for add run up to size.
        assertEquals("Element index 2 must be in range [0..1].",
                assertThrows(IndexOutOfBoundsException.class, () -> reversed.get(2)).getMessage());
        assertEquals("Position index 3 must be in range [0..2].",
                assertThrows(IndexOutOfBoundsException.class, () -> reversed.add(3, 0)).getMessage());
    }
}
