/*
 * Checks that NaturalOrder sorts ascending, that its reversed comparator sorts descending, and
 * that reversing ReverseNaturalOrder gives back the NaturalOrder singleton.
 */
package util.comparison;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NaturalOrderTest {

    @Test
    public void sortsBothWaysAndReversesToEachOther() {
        List<Object> words = new ArrayList<>(Arrays.asList("b", "c", "a"));
        words.sort(NaturalOrder.INSTANCE);
        assertEquals(Arrays.asList("a", "b", "c"), words);
        words.sort(NaturalOrder.INSTANCE.reversed());
        assertEquals(Arrays.asList("c", "b", "a"), words);
        // assertSame requires the very same instance, not merely an equal comparator.
        assertSame(NaturalOrder.INSTANCE, ReverseNaturalOrder.INSTANCE.reversed());
    }
}
