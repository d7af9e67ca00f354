package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog that Fragment2 creates.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
