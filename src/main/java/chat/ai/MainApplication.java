/*
 * Loads the saved language and theme when the app starts and applies the theme as the default
 * night mode. The save methods update the static copies and then write the same "settings" keys
 * with apply(), so later reads see the new value at once.
 */
package chat.ai;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Keeps the application context and the saved language and theme.
 */
public class MainApplication extends Application {
    public static Context appContext;
    /** The saved language code. */
    public static String languageCode = "en";
    /** The saved theme: one of AppCompatDelegate's MODE_NIGHT_* values. */
    public static int themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        SharedPreferences preferences = preferences(this);
        // A missing key keeps the field's default, "en" or follow-system.
        languageCode = preferences.getString("language", languageCode);
        themeMode = preferences.getInt("theme", themeMode);
        AppCompatDelegate.setDefaultNightMode(themeMode);
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void saveLanguage(Context context, String code) {
        languageCode = code;
        preferences(context).edit().putString("language", code).apply();
    }

    /**
     * Only stores the mode. Callers such as ThemeCheckedListener must call setDefaultNightMode
     * themselves.
     */
    public static void saveTheme(Context context, int mode) {
        themeMode = mode;
        preferences(context).edit().putInt("theme", mode).apply();
    }
}
