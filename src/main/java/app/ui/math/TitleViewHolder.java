/*
 * Holds the action title row's binding so onBindViewHolder can set its text and click listener;
 * the binding's root view is the item view.
 */
package app.ui.math;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ImageReaderWrapper;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(ImageReaderWrapper viewBinding) {
        super(viewBinding.getView());
        this.binding = viewBinding;
    }

    public final ImageReaderWrapper binding;
}
