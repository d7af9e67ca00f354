package app.livedata;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueReachesOneObserverOnce() {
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
        assertEquals(Arrays.asList("a", "b"), seen);
    }

    @Test
    public void spacingIsTheSameForEveryItem() {
        Context context = RuntimeEnvironment.getApplication();
        Rect offsets = new Rect();
        new SpacingItemDecoration(1, 2, 3, 4).getItemOffsets(offsets, new View(context), new RecyclerView(context), new RecyclerView.State());
        assertEquals(new Rect(1, 2, 3, 4), offsets);
    }
}
