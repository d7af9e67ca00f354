/*
 * Dialog button listener that only closes its dialog, whatever button index is passed.
 */
package app.chat;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChatFragment.REQUEST_CODE;
        dialogInterface.dismiss();
    }
}
