/*
 * Dialog fragment showing a rating bar with an emoji, title, tip and action button. onCreateView
 * binds those views, hands the fragment to a RatingChangeListener that rewrites them as the rating
 * moves, and routes button clicks through a ClickRouter given this fragment and 6; onCreateDialog
 * sets the rounded-corner style.
 */
package ratingdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.math.ui.ClickRouter;

import math.ai.chat.ai.math.assistant.solver.R;

public final class RatingDialogFragment extends AppCompatDialogFragment {
    public final FeedbackLauncher marketLauncher;
    public TextView titleView;
    public TextView tipView;
    public TextView actionButton;
    public RatingBar ratingBar;
    public ImageView emojiView;

    public RatingDialogFragment(FeedbackLauncher marketLauncher) {
        this.marketLauncher = marketLauncher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view fields are assigned here and stay null until onCreateView runs.
        View mainView = inflater.inflate(R.layout.lib_rate_dialog_rating_app, container, false);
        this.titleView = mainView.findViewById(R.id.rate_result_title);
        this.tipView = mainView.findViewById(R.id.rate_result_tip);
        this.actionButton = mainView.findViewById(R.id.lib_rate_button);
        this.ratingBar = mainView.findViewById(R.id.rtb);
        this.emojiView = mainView.findViewById(R.id.rate_emoji);
        // The listener writes into this fragment's view fields, so it is attached only after all
        // of them are assigned.
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.actionButton.setOnClickListener(new ClickRouter(this, 6));
        return mainView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle affects only dialogs created afterwards, so it must run before
        // super.onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.lib_rate_round_corner);
        return super.onCreateDialog(savedInstanceState);
    }
}
