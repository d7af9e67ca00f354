package ratingdialog;

import app.settings.ui.SettingsFragment;

/**
 * The rating dialog's low-rating callback: for a rating under four, ClickRouter opens a
 * FeedbackDialogFragment addressed to this fragment's support email.
 */
public final class FeedbackLauncher {
    public final SettingsFragment fragment;

    public FeedbackLauncher(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
