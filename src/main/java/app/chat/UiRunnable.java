/*
 * Runnable that switches the chat screen's busy state on the UI thread, chosen by action code.
 * Code 2, and any code other than 0 and 1, hides the send icon and shows the spinner and progress
 * bar when work starts. Code 1 does the reverse when an answer arrives. Code 0 passes the
 * fragment's activity to ActivityUtils.finishActivity. Each view change reads binding again and
 * ends in an exception if it is null.
 */
package app.chat;

import android.view.View;

import util.comparison.BindingUtils;
import app.layout.SearchBinding;

import xml.ActivityUtils;

public final class UiRunnable implements Runnable {
    public final int action;
    public final ChatFragment fragment;

    public UiRunnable(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment, "this$0");
                ActivityUtils.finishActivity(chatFragment.getActivity());
                break;
            case 1:
                int i3 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment, "this$0");
                SearchBinding searchBinding = chatFragment.binding;
                if (searchBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // Code 1 is posted by ResponseHandler code 2 after a reply has arrived, restoring
                // the idle look: spinner and progress bar hidden, icon shown.
                searchBinding.spinner.setVisibility(View.GONE);
                SearchBinding searchBinding2 = chatFragment.binding;
                if (searchBinding2 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding2.progressBar.setVisibility(View.GONE);
                SearchBinding searchBinding3 = chatFragment.binding;
                if (searchBinding3 != null) {
                    searchBinding3.icon.setVisibility(View.VISIBLE);
                    break;
                } else {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
            default:
                int i4 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment, "this$0");
                SearchBinding searchBinding4 = chatFragment.binding;
                if (searchBinding4 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // Posted by ActionClickListener before a question is sent and by ResponseHandler
                // before image recognition starts; the icon is hidden first, then the spinner and
                // progress bar are shown.
                searchBinding4.icon.setVisibility(View.GONE);
                SearchBinding searchBinding5 = chatFragment.binding;
                if (searchBinding5 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding5.spinner.setVisibility(View.VISIBLE);
                SearchBinding searchBinding6 = chatFragment.binding;
                if (searchBinding6 != null) {
                    searchBinding6.progressBar.setVisibility(View.VISIBLE);
                    break;
                } else {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
        }
    }
}
