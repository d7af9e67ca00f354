/*
 * Holds the example row's binding so onBindViewHolder can reach its title and image views; the
 * binding's root view becomes the holder's item view.
 */
package app.ui.math;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ImageReaderWrapper;

public final class ExampleViewHolder extends RecyclerView.ViewHolder {
    public ExampleViewHolder(ImageReaderWrapper viewBinding) {
        super(viewBinding.getView());
        this.binding = viewBinding;
    }

    public final ImageReaderWrapper binding;
}
