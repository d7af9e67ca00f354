/*
 * Walks MainActivity's bottom navigation through each tab and back to chat. After each selection
 * it checks that the fragment in fragmentContainer has the expected type, holds a view from its
 * own layout and is on screen.
 */
package chat.ai.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.chat.ChatFragment;
import app.language.LanguagesFragment;
import app.math.ui.MathCameraFragment;
import app.settings.ui.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomNavigationShowsEachDestination() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
            assertShown(activity, ChatFragment.class, R.id.fragmentContainerViewTakePhoto);
            navigation.setSelectedItemId(R.id.navigationMath);
            assertShown(activity, MathCameraFragment.class, R.id.captureButton);
            navigation.setSelectedItemId(R.id.navigationLanguages);
            assertShown(activity, LanguagesFragment.class, R.id.recyclerview);
            navigation.setSelectedItemId(R.id.navigationSettings);
            assertShown(activity, SettingsFragment.class, R.id.versionNumber);
            navigation.setSelectedItemId(R.id.navigationChat);
            // Selecting chat again after the other tabs must bring ChatFragment back into the
            // container.
            assertShown(activity, ChatFragment.class, R.id.fragmentContainerViewTakePhoto);
        }
    }

    /**
     * Shared check for one destination. The main looper is idled first so the fragment transaction
     * posted by the selection has run, then the fragment is looked up in the container. The view
     * id proves that fragment's layout was inflated, and isShown on its root proves it is attached
     * and visible, not merely added.
     */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(type.isInstance(fragment));
        View view = fragment.requireView().findViewById(viewId);
        assertNotNull(view);
        assertTrue(fragment.requireView().isShown());
    }
}
