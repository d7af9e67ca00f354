/*
 * Holds the SearchToolbarBinding so the adapter can reach a row's views when binding, and passes
 * the binding's root to RecyclerView as the item view.
 */
package chat.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.SearchToolbarBinding;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public final SearchToolbarBinding binding;

    public ChatViewHolder(SearchToolbarBinding binding) {
        super(rootView(binding));
        this.binding = binding;
    }

    /**
     * Both branches cast root to LinearLayoutCompat, so the result does not depend on kind.
     */
    private static LinearLayoutCompat rootView(SearchToolbarBinding b) {
        switch (b.kind) {
            case 0  -> {
                return (LinearLayoutCompat)b.root;
            }

            default -> {
                return (LinearLayoutCompat)b.root;
            }
        }
    }
}
