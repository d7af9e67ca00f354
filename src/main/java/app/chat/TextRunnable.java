/*
 * Runnable posted to the UI thread to apply text results to the chat screen. Code 0 resets the UI
 * and shows text as an error, and that text may be null. Any other code requires non-null text,
 * writes it into the input field and then resets the UI.
 */
package app.chat;

import util.comparison.BindingUtils;
import app.layout.SearchBinding;

public final class TextRunnable implements Runnable {
    public final int action;
    public final ChatFragment fragment;
    public final String text;

    public TextRunnable(ChatFragment chatFragment, String str, int i) {
        this.action = i;
        this.fragment = chatFragment;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String str = this.text;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment, "this$0");
                chatFragment.resetUi();
                chatFragment.showError(str);
                break;
            default:
                int i3 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment, "this$0");
                // Only this branch checks text, so a null text fails here before the input is
                // touched.
                BindingUtils.checkParameterNotNull(str, "$text");
                SearchBinding searchBinding = chatFragment.binding;
                if (searchBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding.searchInput.setText(str);
                chatFragment.resetUi();
                break;
        }
    }
}
