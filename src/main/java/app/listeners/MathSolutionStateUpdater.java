/*
 * Runnable that changes one part of the solution screen's state per type. Type 0 shows the loading
 * view, 1 hides the title, 2 hides the loading view, 3 shows subtitle and footer, and any other
 * value closes the screen. Each case re-reads the binding and throws if it is null. Because it
 * changes views, it has to run on the UI thread, where Android allows view changes.
 */
package app.listeners;

import android.view.View;

import app.layout.ScreenBinding;
import chat.ai.activities.MathSolutionActivity;

import util.comparison.BindingUtils;

public final class MathSolutionStateUpdater implements Runnable {
    /**
     * The valid values are 0 to 3; any other value, for example 4, finishes the activity.
     */
    public final int type;
    public final MathSolutionActivity activity;

    public MathSolutionStateUpdater(MathSolutionActivity mathSolutionActivity, int i) {
        this.type = i;
        this.activity = mathSolutionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        MathSolutionActivity mathSolutionActivity = this.activity;
        switch (i) {
            case 0:
                String str = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding = mathSolutionActivity.binding;
                if (screenBinding != null) {
                    // Types 0 and 2 show and hide the same loading view, so the order in which
                    // they are posted decides the final state.
                    screenBinding.loading.setVisibility(View.VISIBLE);
                    return;
                } else {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String str2 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding2 = mathSolutionActivity.binding;
                if (screenBinding2 != null) {
                    // GONE also frees the title's layout space, unlike INVISIBLE.
                    screenBinding2.title.setVisibility(View.GONE);
                    return;
                } else {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                String str3 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding3 = mathSolutionActivity.binding;
                if (screenBinding3 != null) {
                    screenBinding3.loading.setVisibility(View.GONE);
                    return;
                } else {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                String str4 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding4 = mathSolutionActivity.binding;
                if (screenBinding4 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Subtitle and footer appear together; ResultTextUpdater type 0 and
                // SolveClickListener later hide the footer again.
                screenBinding4.subtitle.setVisibility(View.VISIBLE);
                ScreenBinding screenBinding5 = mathSolutionActivity.binding;
                if (screenBinding5 != null) {
                    screenBinding5.footer.setVisibility(View.VISIBLE);
                    return;
                } else {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                // Every value outside 0 to 3 ends up here.
                mathSolutionActivity.finish();
                return;
        }
    }
}
