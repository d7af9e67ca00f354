package app.language;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The language list's layout manager: its first layout scrolls to the row of the current
 * language.
 */
public final class SelectedLanguageLayoutManager extends LinearLayoutManager {
    public final LanguageAdapter adapter;
    private boolean scrolledToSelection;

    public SelectedLanguageLayoutManager(LanguageAdapter adapter, LanguagesFragment fragment) {
        super(fragment.requireContext());
        this.adapter = adapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only once, on the first layout: the pending position set here anchors that layout. (A
        // scroll asked for once a layout is done would be lost with that layout's request flags.)
        int position = adapter.findSelectedPosition();
        if (!scrolledToSelection && position >= 0) {
            scrolledToSelection = true;
            scrollToPosition(position);
        }
        super.onLayoutChildren(recycler, state);
    }
}
