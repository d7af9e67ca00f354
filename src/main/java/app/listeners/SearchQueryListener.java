/*
 * Filters the language list as the user types. Each text change trims the query, filters the
 * adapter and then refreshes it. Submitting returns false, so SearchView keeps its default submit
 * handling.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import app.language.LanguageAdapter;
import chat.ai.activities.LanguageSettingActivity;

import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LanguageSettingActivity activity;
    public final LanguageAdapter adapter;

    public SearchQueryListener(LanguageSettingActivity languageSettingActivity, LanguageAdapter languageAdapter) {
        this.activity = languageSettingActivity;
        this.adapter = languageAdapter;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        int i = LanguageSettingActivity.initMarker;
        this.activity.getClass();
        // A null query is reported as handled and leaves the list unchanged.
        if (str == null) {
            return true;
        }
        // Trimming makes "  fr " filter the same as "fr".
        String obj = StringsKt.trim((CharSequence) str).toString();
        if (obj == null) {
            return true;
        }
        LanguageAdapter languageAdapter = this.adapter;
        languageAdapter.filter(obj);
        // The adapter is refreshed after every filter call so the list redraws.
        languageAdapter.notifyDataSetChanged();
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        // False tells SearchView to perform its default action, showing any available suggestions.
        return false;
    }
}
