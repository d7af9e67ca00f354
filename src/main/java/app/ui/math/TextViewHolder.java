/*
 * Holds a RowBinding for a one-line math row; the binding's root, cast to LinearLayoutCompat,
 * becomes the item view that RecyclerView recycles.
 */
package app.ui.math;

import app.layout.RowBinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(RowBinding viewBinding) {
        super((LinearLayoutCompat) viewBinding.root);
        this.binding = viewBinding;
    }

    public final RowBinding binding;
}
