/*
 * Filters the language list as the user types: each text change is trimmed, passed to
 * LanguageAdapter.filter, then followed by notifyDataSetChanged to redraw rows. onQueryTextChange
 * returns true to mark the change handled; onQueryTextSubmit returns false, leaving submit to
 * SearchView's default behavior.
 */
package app.language;

import androidx.appcompat.widget.SearchView;

import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LanguageAdapter adapter;
    public final LanguagesFragment fragment;

    public SearchQueryListener(LanguagesFragment languagesFragment, LanguageAdapter languageAdapter) {
        this.fragment = languagesFragment;
        this.adapter = languageAdapter;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        int i = LanguagesFragment.DEFAULT_INDEX;
        this.fragment.getClass();
        if (str != null) {
            // Trimming lets " fr " match like "fr"; all-whitespace input becomes empty and
            // restores the full list.
            String obj = StringsKt.trim((CharSequence) str).toString();
            if (obj != null) {
                LanguageAdapter languageAdapter = this.adapter;
                languageAdapter.filter(obj);
                languageAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
