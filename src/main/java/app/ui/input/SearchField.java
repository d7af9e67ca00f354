package app.ui.input;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a TextInputLayout: ClickRouter kind 2 empties input, then calls
 * onCleared.
 */
public final class SearchField {
    public final TextInputLayout layout;
    public final EditText input;

    public SearchField(TextInputLayout layout) {
        this.layout = layout;
        this.input = layout.getEditText();
    }

    public void onCleared() {
        layout.refreshEndIconDrawableState();
    }
}
