package app.language;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of both language lists (the Languages tab and the settings' language
 * screen): its first layout scrolls to the row of the current language.
 */
public final class SelectedLanguageLayoutManager extends LinearLayoutManager {
    public final LanguageAdapter adapter;
    private boolean scrolledToSelection;

    public SelectedLanguageLayoutManager(LanguageAdapter adapter, Context context) {
        super(context);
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
