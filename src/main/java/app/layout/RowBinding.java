package app.layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a one-view list row: kind 1 is item_language (a radio button), kind 2 is
 * item_math_steps (a MathView).
 */
public final class RowBinding implements ViewBinding {
    public final View root;
    public final int kind;
    public final View child;

    public RowBinding(View root, int kind, View child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
