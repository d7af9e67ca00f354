/*
 * Click handler for the solution screen. Type 0 closes the screen; any other type retries the last
 * input when it is non-empty, hiding the footer before calling solve.
 */
package app.listeners;

import android.view.View;

import app.layout.ScreenBinding;
import chat.ai.activities.MathSolutionActivity;

import util.comparison.BindingUtils;

public final class SolveClickListener implements View.OnClickListener {
    public final int type;
    public final MathSolutionActivity activity;

    public SolveClickListener(MathSolutionActivity mathSolutionActivity, int i) {
        this.type = i;
        this.activity = mathSolutionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MathSolutionActivity mathSolutionActivity = this.activity;
        switch (i) {
            case 0:
                String str = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                mathSolutionActivity.finish();
                return;
            default:
                String str2 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                // An empty lastInput makes the click do nothing, and a null one throws
                // NullPointerException.
                if (mathSolutionActivity.lastInput.length() > 0) {
                    ScreenBinding screenBinding = mathSolutionActivity.binding;
                    if (screenBinding != null) {
                        // Hides the footer that MathSolutionStateUpdater type 3 shows before
                        // solving again.
                        screenBinding.footer.setVisibility(View.GONE);
                        mathSolutionActivity.solve(mathSolutionActivity.lastInput);
                        return;
                    }
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
