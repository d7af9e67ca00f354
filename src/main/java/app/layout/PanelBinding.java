/*
 * Holds a panel's views in final fields set once by the constructor: six linear-layout rows and
 * three text views. The root stays private and is reachable only through getRoot.
 */
package app.layout;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat row1;

    @NonNull
    public final LinearLayoutCompat row2;

    @NonNull
    public final LinearLayoutCompat row3;

    @NonNull
    public final LinearLayoutCompat row4;

    @NonNull
    public final LinearLayoutCompat row5;

    @NonNull
    public final LinearLayoutCompat row6;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Parameter order differs from field order: label comes after row2 and before row3, and title
     * and subtitle come last. Callers must pass arguments in this order, not in declaration order.
     */
    public PanelBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final LinearLayoutCompat row1,
                        @NonNull final LinearLayoutCompat row2, @NonNull final TextView label,
                        @NonNull final LinearLayoutCompat row3, @NonNull final LinearLayoutCompat row4,
                        @NonNull final LinearLayoutCompat row5, @NonNull final LinearLayoutCompat row6,
                        @NonNull final TextView title, @NonNull final TextView subtitle) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.label = label;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
