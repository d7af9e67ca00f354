package app.ui.input;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon of a TextInputLayout: ClickRouter kind 4 masks or unmasks
 * editText, then calls refresh.
 */
public final class PasswordToggle {
    public final TextInputLayout layout;
    public final EditText editText;

    public PasswordToggle(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void refresh() {
        layout.refreshEndIconDrawableState();
    }
}
