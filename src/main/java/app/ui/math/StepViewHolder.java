/*
 * Keeps a solution step row's binding so onBindViewHolder can reach its previous-expression and
 * step math views; the binding's root view is the item view.
 */
package app.ui.math;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ImageReaderWrapper;

public final class StepViewHolder extends RecyclerView.ViewHolder {
    public StepViewHolder(ImageReaderWrapper viewBinding) {
        super(viewBinding.getView());
        this.binding = viewBinding;
    }

    public final ImageReaderWrapper binding;
}
