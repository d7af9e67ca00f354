package app.language;

import androidx.appcompat.widget.SearchView;

import app.text.StringHelpers;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LanguageAdapter adapter;
    public final LanguagesFragment fragment;

    public SearchQueryListener(LanguagesFragment languagesFragment, LanguageAdapter languageAdapter) {
        this.fragment = languagesFragment;
        this.adapter = languageAdapter;
    }

    /**
     * Null text is ignored. Text is trimmed, so whitespace-only input restores the full list.
     */
    @Override
    public final void a(String str) {
        int i = LanguagesFragment.DEFAULT_INDEX;
        this.fragment.getClass();
        if (str != null) {
            String obj = StringHelpers.trim(str).toString();
            if (obj != null) {
                LanguageAdapter languageAdapter = this.adapter;
                languageAdapter.filter(obj);
                // filter replaces the whole list, so every row is rebound.
                languageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void b() {
    }
}
