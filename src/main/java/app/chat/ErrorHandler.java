/*
 * No-argument callback for the chat screen whose action code picks its effect. Code 0 looks up the
 * no-internet message and posts TextRunnable code 0 to the UI thread, which resets the UI and
 * shows that message. Any other code hides the actions panel. invoke runs handle for every code
 * and returns Unit.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.layout.SearchBinding;
import kotlin.Unit;

public final class ErrorHandler extends Lambda implements Function0 {
    public final int action;
    public final ChatFragment fragment;

    public ErrorHandler(ChatFragment chatFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = chatFragment;
    }

    public final void handle() {
        int i = this.action;
        String string = null;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                // Without a context or resources the message stays null, and TextRunnable still
                // runs and passes null to showError.
                Context context = chatFragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        string = resources.getString(R.string.no_internet_connection);
                    }
                }
                try {
                    Activity activity = chatFragment.getActivity();
                    if (activity != null) {
                        // Posted to the UI thread because this callback is handed to OcrTask,
                        // which is launched in GlobalScope.
                        activity.runOnUiThread(new TextRunnable(chatFragment, string, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                SearchBinding searchBinding = chatFragment.binding;
                if (searchBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // Code 1 is handed to the crop screen built in ResponseHandler, which can call it
                // to hide the panel opened for cropping.
                searchBinding.actions.setVisibility(View.GONE);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                handle();
                return unit;
            default:
                handle();
                return unit;
        }
    }
}
