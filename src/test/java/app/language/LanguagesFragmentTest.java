/*
 * Opens the languages tab of MainActivity, filters its list through the SearchView and picks a
 * row, checking the checked row with checkedRow and the saved code in the app's preferences.
 */
package app.language;

import static app.settings.ui.SettingsFragmentTest.checkedRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import chat.ai.MainApplication;
import chat.ai.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguagesFragmentTest {
    /**
     * Resets the static language code to "en" so that later tests start from the default.
     */
    @After
    public void savedDefault() {
        // The saved language is a static, which outlives this test's application.
        MainApplication.languageCode = "en";
    }

    @Test
    public void searchAndPickALanguage() {
        // The saved language is the list's last: the list scrolls to show it checked.
        MainApplication.languageCode = "vi";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigationLanguages);
        // idle lets the tab's fragment transaction commit before its views are looked up.
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        SearchView search = activity.findViewById(R.id.searchView);
        assertEquals("Vietnamese - vi", checkedRow(list));

        // Names match too, whatever the case, and the query is trimmed.
        search.setQuery("  GERM ", false);
        idle();
        // "  GERM " is trimmed and matched against names without regard to case, which leaves one
        // row.
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("fr", false);
        idle();
        // "fr" also leaves exactly one row, the French entry.
        assertEquals(1, list.getAdapter().getItemCount());
        RadioButton french = list.getChildAt(0).findViewById(R.id.radioButton);
        assertEquals("French - fr", french.getText().toString());
        // Clicking the radio button saves "fr" under "language" and moves the check to French.
        french.performClick();
        idle();
        assertEquals("fr", MainApplication.preferences(RuntimeEnvironment.getApplication()).getString("language", null));
        assertEquals("French - fr", checkedRow(list));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, including filter results and list updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
