package app.language;

import android.support.v4.media.l_2;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * itemView is binding.b; the adapter uses binding.c as the row's radio button.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final l_2 binding;

    public LanguageViewHolder(l_2 itemLanguageBinding) {
        super((LinearLayoutCompat) itemLanguageBinding.b);
        this.binding = itemLanguageBinding;
    }
}
