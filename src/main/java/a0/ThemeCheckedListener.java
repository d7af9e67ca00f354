package a0;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import chat.ai.MainApplication;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * The theme dialog's radio group: the checked button's theme is saved and applied, and the dialog
 * closes. The preselection of the saved theme, made before the dialog shows, does nothing.
 */
public final class ThemeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentActivity activity;
    public final AlertDialog dialog;

    public ThemeCheckedListener(FragmentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!dialog.isShowing()) {
            return;
        }
        int mode;
        if (checkedId == R.id.themeLight) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (checkedId == R.id.themeDark) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (checkedId == R.id.themeSystem) {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            return;
        }
        MainApplication.saveTheme(activity, mode);
        AppCompatDelegate.setDefaultNightMode(mode);
        dialog.dismiss();
    }
}
