/*
 * Checks that a SingleLiveEvent value reaches only one of several registered observers, once, and
 * is not replayed to an observer added afterwards.
 */
package app.livedata;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueReachesOneObserverOnce() {
        // The one-slot array lets the owner lambda return a registry that is built from that same
        // owner.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        SingleLiveEvent event = new SingleLiveEvent();
        List<Object> seen = new ArrayList<>();
        event.observe(owner, seen::add);
        event.observe(owner, seen::add);
        event.setValue("a");
        // an observer added later does not get the old value
        event.observe(owner, seen::add);
        event.setValue("b");
        // Three observers share one list, yet "a" and "b" each appear in it once.
        assertEquals(Arrays.asList("a", "b"), seen);
    }
}
