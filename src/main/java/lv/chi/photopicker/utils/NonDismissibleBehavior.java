/*
 * A transient bottom bar behavior that never allows swipe dismissal, since canSwipeDismissView
 * always returns false.
 */
package lv.chi.photopicker.utils;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar.Behavior;

public final class NonDismissibleBehavior extends Behavior {

    @Override
    public final boolean canSwipeDismissView(View child) {
        return false;
    }
}
