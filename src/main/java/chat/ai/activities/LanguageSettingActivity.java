/*
 * Builds the language picker by hand: it inflates the layout with no parent, binds its search
 * toolbar and wraps both in the screen binding. A single LanguageAdapter, filled from
 * BindingUtils.getLanguages and given a LanguageListUpdater for this activity, backs the list and
 * the search box alike, so queries act on the list that is shown.
 */
package chat.ai.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageAdapter;
import app.language.SelectedLanguageLayoutManager;
import app.layout.ImageReaderWrapper;
import app.layout.SearchToolbarBinding;
import app.listeners.LanguageClickListener;
import app.listeners.LanguageListUpdater;
import app.listeners.SearchQueryListener;

import com.google.android.material.appbar.MaterialToolbar;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

/**
 * The language picker opened from the settings screen: picking a language saves it and closes
 * the screen.
 */
public class LanguageSettingActivity extends AppCompatActivity {
    public static int initMarker;
    public ImageReaderWrapper binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent given, the root is attached only by setContentView below.
        LinearLayoutCompat root = (LinearLayoutCompat) getLayoutInflater().inflate(R.layout.activity_language_setting, null, false);
        SearchToolbarBinding searchToolbar = SearchToolbarBinding.bind(root.findViewById(R.id.searchToolbar));
        binding = new ImageReaderWrapper(root, searchToolbar, null, 0);
        setContentView(binding.getRoot());

        // The adapter must exist before the layout manager, which takes it as an argument.
        LanguageAdapter adapter = new LanguageAdapter(this, BindingUtils.getLanguages(), new LanguageListUpdater(this));
        RecyclerView recyclerView = (RecyclerView) searchToolbar.recyclerView;
        recyclerView.setLayoutManager(new SelectedLanguageLayoutManager(adapter, this));
        recyclerView.setAdapter(adapter);
        ((SearchView) searchToolbar.searchView).setOnQueryTextListener(new SearchQueryListener(this, adapter));
        // The toolbar's back arrow closes the screen.
        MaterialToolbar toolbar = (MaterialToolbar) searchToolbar.toolbar;
        // The icon is set before the listener because a toolbar with no navigation icon shows no
        // button to click.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new LanguageClickListener(this, 0));
    }
}
