package app.language;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The language list's layout manager: once the first layout is done, it scrolls to the row of the
 * current language.
 */
public final class SelectedLanguageLayoutManager extends LinearLayoutManager {
    public final LanguageAdapter adapter;
    private boolean scrolledToSelection;

    public SelectedLanguageLayoutManager(LanguageAdapter adapter, LanguagesFragment fragment) {
        super(fragment.requireContext());
        this.adapter = adapter;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only once: scrolling asks for another layout, which would land here again.
        int position = adapter.findSelectedPosition();
        if (!scrolledToSelection && position >= 0) {
            scrolledToSelection = true;
            scrollToPosition(position);
        }
    }
}
