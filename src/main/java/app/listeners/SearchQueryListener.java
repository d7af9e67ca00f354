package app.listeners;

import androidx.appcompat.widget.SearchView;

import app.language.LanguageAdapter;
import chat.ai.activities.LanguageSettingActivity;

import text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LanguageSettingActivity activity;
    public final LanguageAdapter adapter;

    public SearchQueryListener(LanguageSettingActivity languageSettingActivity, LanguageAdapter languageAdapter) {
        this.activity = languageSettingActivity;
        this.adapter = languageAdapter;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final void a(String str) {
        int i = LanguageSettingActivity.initMarker;
        this.activity.getClass();
        if (str == null) {
            return;
        }
        String obj = StringsKt.trim(str).toString();
        if (obj == null) {
            return;
        }
        LanguageAdapter languageAdapter = this.adapter;
        languageAdapter.filter(obj);
        languageAdapter.notifyDataSetChanged();
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final void b() {
    }
}
