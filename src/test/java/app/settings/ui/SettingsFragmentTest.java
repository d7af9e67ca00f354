/*
 * Robolectric tests for the settings tab of MainActivity. Its rows start a mail chooser and a
 * share chooser and show a policy dialog. The theme dialog preselects the saved theme and applies
 * a new pick, and the language row opens LanguageSettingActivity, whose pick is saved and shown on
 * return. Language and theme live in MainApplication statics, so savedDefaults resets them to
 * English and follow-system around every test.
 */
package app.settings.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.ai.MainApplication;
import chat.ai.activities.LanguageSettingActivity;
import chat.ai.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import t.PolicyDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Application app;
    /**
     * Set by openSettings(); the language test stops and restarts it around the second screen.
     */
    private ActivityController<MainActivity> controller;

    @Before
    @After
    public void savedDefaults() {
        app = RuntimeEnvironment.getApplication();
        // The saved values are statics, which outlive one test's application: reset both ways.
        MainApplication.languageCode = "en";
        MainApplication.themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        AppCompatDelegate.setDefaultNightMode(MainApplication.themeMode);
    }

    @Test
    public void rowsStartTheirIntentsAndShowThePolicy() {
        SettingsFragment settings = openSettings();
        // The version row is checked against a fixed label.
        assertEquals("Math Helper - Homework Assistant.30", text(settings, R.id.versionNumber));

        settings.requireView().findViewById(R.id.emailUs).performClick();
        // Each row starts a chooser; chosen() unwraps it and checks the inner action.
        Intent mail = chosen(Intent.ACTION_SENDTO);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{settings.supportEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        settings.requireView().findViewById(R.id.shareApp).performClick();
        Intent share = chosen(Intent.ACTION_SEND);
        // The shared text is the store page address ending in this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.requireView().findViewById(R.id.policy).performClick();
        idle();
        // The policy dialog is added through the parent fragment manager, and its message is the
        // privacy policy text.
        DialogFragment policy = (DialogFragment) settings.getParentFragmentManager().findFragmentByTag("");
        assertTrue(policy instanceof PolicyDialogFragment);
        assertTrue(policy.requireDialog().isShowing());
        assertEquals(app.getString(R.string.privacy_policy_text),
                ((TextView) policy.requireDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void themeDialogChecksTheSavedThemeAndAppliesThePickedOne() {
        SettingsFragment settings = openSettings();
        assertEquals(app.getString(R.string.theme_system), text(settings, R.id.themeSettingsValue));
        // The saved theme starts as follow-system, so that radio button must be checked.
        Dialog dialog = openThemeDialog(settings, R.id.themeSystem);
        // Light matches the host's day configuration: no recreation, the dismiss action relabels.
        dialog.findViewById(R.id.themeLight).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.theme_light), text(settings, R.id.themeSettingsValue));

        // From here the fragment is fetched from the container each time, because applying dark
        // changes the default night mode and may rebuild the activity.
        dialog = openThemeDialog(currentSettings(), R.id.themeLight);
        dialog.findViewById(R.id.themeDark).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The pick is saved under "theme", and the default night mode follows it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MainApplication.preferences(app).getInt("theme", 0));
        assertEquals(app.getString(R.string.theme_dark), text(currentSettings(), R.id.themeSettingsValue));
    }

    private Dialog openThemeDialog(SettingsFragment settings, int checkedId) {
        // Read before the click, so the check below shows that opening the dialog does not write
        // the setting.
        int saved = MainApplication.preferences(app).getInt("theme", 0);
        settings.requireView().findViewById(R.id.themeSettings).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        // The preselection alone neither saves nor closes anything.
        assertTrue(dialog.isShowing());
        assertTrue(((RadioButton) dialog.findViewById(checkedId)).isChecked());
        assertEquals(saved, MainApplication.preferences(app).getInt("theme", 0));
        return dialog;
    }

    @Test
    public void languageRowOpensTheLanguageScreenAndTheLabelFollowsThePick() {
        SettingsFragment settings = openSettings();
        // English comes from the language code reset in savedDefaults.
        assertEquals("English - en", text(settings, R.id.languageSettingsValue));
        settings.requireView().findViewById(R.id.languageSettings).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageSettingActivity.class.getName(), started.getComponent().getClassName());
        // Stops the main screen as if the language screen covered it, so its return later goes
        // through restart.
        controller.pause().stop();

        // The language screen is built from the very intent the row started.
        try (ActivityController<LanguageSettingActivity> languages =
                     Robolectric.buildActivity(LanguageSettingActivity.class, started).setup()) {
            LanguageSettingActivity screen = languages.get();
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            idle();
            assertEquals("English - en", checkedRow(list));
            ((SearchView) screen.findViewById(R.id.searchView)).setQuery("fr", false);
            idle();
            // Typing "fr" into the search view filters the list down to the single French row.
            assertEquals(1, list.getChildCount());
            RadioButton french = list.getChildAt(0).findViewById(R.id.radioButton);
            assertEquals("French - fr", french.getText().toString());
            french.performClick();
            idle();
            // Picking a language saves its code and finishes the screen.
            assertTrue(screen.isFinishing());
            assertEquals("fr", MainApplication.preferences(app).getString("language", null));
        }
        // Returning restarts and resumes the main screen, and the label is expected to show the
        // new language after that.
        controller.restart().resume();
        idle();
        assertEquals("French - fr", text(settings, R.id.languageSettingsValue));
    }

    /** The text of the one checked row of a language list. */
    public static String checkedRow(RecyclerView list) {
        String checked = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton row = list.getChildAt(i).findViewById(R.id.radioButton);
            if (row.isChecked()) {
                // Fails if a second row is checked, so at most one is; returns null if none are.
                assertEquals(null, checked);
                checked = row.getText().toString();
            }
        }
        return checked;
    }

    private SettingsFragment openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.navigationSettings);
        idle();
        return currentSettings();
    }

    private SettingsFragment currentSettings() {
        return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private Intent chosen(String action) {
        // Takes the next started intent, which must be a chooser, and returns the intent it wraps.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        return inner;
    }

    private static String text(SettingsFragment settings, int id) {
        return ((TextView) settings.requireView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
