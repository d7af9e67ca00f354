package app.ui.math;

import android.support.v4.media.l_2;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding so StepTextAdapter can reach the step MathView when binding.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(l_2 viewBinding) {
        super((LinearLayoutCompat) viewBinding.b);
        this.binding = viewBinding;
    }

    public final l_2 binding;
}
