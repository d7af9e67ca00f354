package k2;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import chat.ai.MainApplication;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * Settings texts.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The name of the saved theme, as the settings screen shows it. */
    public static String getThemeName(Context context) {
        switch (MainApplication.themeMode) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                return context.getString(R.string.theme_light);
            case AppCompatDelegate.MODE_NIGHT_YES:
                return context.getString(R.string.theme_dark);
            default:
                return context.getString(R.string.theme_system);
        }
    }
}
