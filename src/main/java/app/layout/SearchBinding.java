/*
 * Holds a search screen's views in final fields set once by the constructor: a card, a frame
 * container, a text input, circular and linear progress indicators, a recycler list, an icon and
 * an action row. The constraint-layout root stays private and is returned by getRoot.
 */
package app.layout;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayoutCompat actions;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final CircularProgressIndicator spinner;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * actions is declared before searchInput among the fields but is the last constructor
     * parameter. Callers must follow this parameter order, not the field order.
     */
    public SearchBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView card,
                         @NonNull final FrameLayout container, @NonNull final AppCompatEditText searchInput,
                         @NonNull final CircularProgressIndicator spinner, @NonNull final LinearProgressIndicator progressBar,
                         @NonNull final RecyclerView recycler, @NonNull final AppCompatImageView icon,
                         @NonNull final LinearLayoutCompat actions) {
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.searchInput = searchInput;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.icon = icon;
        this.actions = actions;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
