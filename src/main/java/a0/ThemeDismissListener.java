package a0;

import android.content.DialogInterface;

import app.math.ui.DeferredAction;

/**
 * Runs its action when the theme dialog closes (DeferredAction kind 1 refreshes the theme label).
 */
public final class ThemeDismissListener implements DialogInterface.OnDismissListener {
    public final DeferredAction action;

    public ThemeDismissListener(DeferredAction action) {
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        action.invoke();
    }
}
