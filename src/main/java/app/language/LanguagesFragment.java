/*
 * Shows the list of languages for picking one, with a search box that narrows it. onCreateView
 * inflates fragment_languages and keeps the binding; onViewCreated then gives the RecyclerView a
 * SelectedLanguageLayoutManager and a LanguageAdapter over BindingUtils.getLanguages(), sets the
 * toolbar's navigation listener and routes search text to SearchQueryListener. Selections flow
 * from the adapter's radio buttons through LanguageSelectHandler, which saves the code and
 * refreshes the rows. onViewCreated depends on onCreateView having run first.
 */
package app.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.SearchToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class LanguagesFragment extends Fragment {
    /**
     * Constant 0, read by NavigationClickListener and SearchQueryListener.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read by onViewCreated and LanguageSelectHandler.
     */
    public SearchToolbarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        BindingUtils.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater and no parent; the Fragment framework attaches
        // the returned root view.
        SearchToolbarBinding bind = SearchToolbarBinding.bind(getLayoutInflater().inflate(R.layout.fragment_languages, (ViewGroup) null, false));
        this.binding = bind;
        // Both branches return the same root, so kind does not change the result.
        switch (bind.kind) {
            case 0:
                return (LinearLayoutCompat) bind.root;
            default:
                return (LinearLayoutCompat) bind.root;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BindingUtils.checkNotNullParameter(view, "view");
        // The handler keeps a reference to this fragment so a selection can reach the binding and
        // the context.
        LanguageAdapter languageAdapter = new LanguageAdapter(requireContext(), BindingUtils.getLanguages(), new LanguageSelectHandler(this));
        SearchToolbarBinding searchToolbarBinding = this.binding;
        // Each binding check below throws instead of continuing if binding is null, so this must
        // run after onCreateView has set it.
        if (searchToolbarBinding != null) {
            getActivity();
            ((RecyclerView) searchToolbarBinding.recyclerView).setLayoutManager(new SelectedLanguageLayoutManager(languageAdapter, requireContext()));
            SearchToolbarBinding searchToolbarBinding2 = this.binding;
            if (searchToolbarBinding2 != null) {
                ((RecyclerView) searchToolbarBinding2.recyclerView).setAdapter(languageAdapter);
                SearchToolbarBinding searchToolbarBinding3 = this.binding;
                if (searchToolbarBinding3 != null) {
                    ((MaterialToolbar) searchToolbarBinding3.toolbar).setNavigationOnClickListener(new NavigationClickListener());
                    SearchToolbarBinding searchToolbarBinding4 = this.binding;
                    if (searchToolbarBinding4 != null) {
                        ((SearchView) searchToolbarBinding4.searchView).setOnQueryTextListener(new SearchQueryListener(this, languageAdapter));
                        return;
                    }
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BindingUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BindingUtils.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
