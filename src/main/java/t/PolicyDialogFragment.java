/*
 * Builds the privacy policy alert from string resources each time the fragment makes its dialog;
 * the single OK button has a null listener, so tapping it just dismisses the dialog.
 */
package t;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * The privacy policy, shown in a dialog from the settings screen.
 */
public final class PolicyDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_policy)
                .setMessage(R.string.privacy_policy_text)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
