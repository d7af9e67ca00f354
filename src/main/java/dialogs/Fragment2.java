package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the rating dialogs: a dialog fragment whose view comes from createView and whose
 * dialog, a BaseDialog in the theme set by applyStyle, from createDialog.
 */
public abstract class Fragment2 extends AppCompatDialogFragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        return new BaseDialog(requireContext(), getTheme());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    /** Sets the theme of the dialog created next. */
    public void applyStyle(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public String resolveString(int id) {
        return getString(id);
    }
}
