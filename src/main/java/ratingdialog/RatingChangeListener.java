/*
 * Updates the RatingDialogFragment's button text, emoji, title and tip whenever the bar's rating
 * changes, choosing a set by matching the rating's string form. Ratings 1 to 3 show the oh-no
 * title and leave-feedback tip, 4 and 5 use the market button and thank-you texts, and anything
 * else restores the prompt texts.
 */
package ratingdialog;

import android.widget.RatingBar;

import math.ai.chat.ai.math.assistant.solver.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogFragment ratingDialog;

    public RatingChangeListener(RatingDialogFragment ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialogFragment ratingDialog = this.ratingDialog;
        // Reads getRating() instead of the rating parameter and ignores fromUser, so changes set
        // in code update the views too. String.valueOf gives "3.0" for 3, and "2.5" for a half
        // step, which matches no case.
        String ratingString = String.valueOf(ratingBar.getRating());
        switch (ratingString) {
            case "1.0":
                // The fragment's views must already exist, so this listener only works after
                // onCreateView.
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_rate));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_1);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_oh_no));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_leave_feedback));
                break;
            // Ratings 1 to 3 share the button, title and tip strings; only the emoji changes.
            case "2.0":
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_rate));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_2);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_oh_no));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_leave_feedback));
                break;
            case "3.0":
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_rate));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_3);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_oh_no));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_leave_feedback));
                break;
            // From 4 up the button switches to lib_rate_btn_go_market and the title and tip to the
            // thank-you strings.
            case "4.0":
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_go_market));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_4);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_like_you));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_thanks_feedback));
                break;
            // 5 differs from 4 only in its emoji.
            case "5.0":
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_go_market));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_5);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_like_you));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_thanks_feedback));
                break;
            // Reached for 0.0 and any fractional rating; it puts back the star_0 emoji, the
            // dialog_tip title and the five-stars tip.
            default:
                ratingDialog.actionButton.setText(ratingDialog.getString(R.string.lib_rate_btn_rate));
                ratingDialog.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
                ratingDialog.titleView.setText(ratingDialog.getString(R.string.lib_rate_dialog_tip));
                ratingDialog.tipView.setText(ratingDialog.getString(R.string.lib_rate_five_stars_confirm_tip));
                break;
        }
    }
}
