package app.language;

import app.layout.RowBinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * itemView is binding.root; the adapter uses binding.child as the row's radio button.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public LanguageViewHolder(RowBinding itemLanguageBinding) {
        super((LinearLayoutCompat) itemLanguageBinding.root);
        this.binding = itemLanguageBinding;
    }
}
