/*
 * Dialog fragment holding a feedback text field and a button. onCreateView inflates the layout,
 * keeps both views in fields and routes button clicks through a ClickRouter given this fragment
 * and 5; onCreateDialog applies the rounded-corner style.
 */
package ratingdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.math.ui.ClickRouter;

import math.ai.chat.ai.math.assistant.solver.R;

public final class FeedbackDialogFragment extends AppCompatDialogFragment {
    public final String feedbackTag;
    public TextView feedbackButton;
    public EditText feedbackInput;

    public FeedbackDialogFragment(String feedbackTag) {
        this.feedbackTag = feedbackTag;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View contentView = inflater.inflate(R.layout.lib_rate_dialog_feedback_app, container, false);
        this.feedbackButton = contentView.findViewById(R.id.lib_feedback_button);
        this.feedbackInput = contentView.findViewById(R.id.et_feedback);
        // Both fields are assigned before the listener is set, so a click can reach them.
        this.feedbackButton.setOnClickListener(new ClickRouter(this, 5));
        return contentView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog so the dialog is built with this style.
        setStyle(STYLE_NORMAL, R.style.lib_rate_round_corner);
        return super.onCreateDialog(savedInstanceState);
    }
}
