/*
 * Runnable that shows a result or error text on the solution screen. Type 0 shows the subtitle,
 * hides the footer, then writes the text into the content MathView and makes it visible. Any other
 * type shows the title and sets its text, using a string resource when the text is null.
 */
package app.listeners;

import android.view.View;

import app.layout.ScreenBinding;
import chat.ai.activities.MathSolutionActivity;

import io.github.kexanie.library.MathView;

import math.ai.chat.ai.math.assistant.solver.R;
import util.comparison.BindingUtils;

public final class ResultTextUpdater implements Runnable {
    /**
     * 0 selects the result display; every other value selects the title message.
     */
    public final int type;
    public final MathSolutionActivity activity;
    /**
     * May be null. Only the title branch has a fallback; type 0 passes null straight to the
     * MathView.
     */
    public final String text;

    public ResultTextUpdater(MathSolutionActivity mathSolutionActivity, String str, int i) {
        this.type = i;
        this.activity = mathSolutionActivity;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        MathSolutionActivity mathSolutionActivity = this.activity;
        String str = this.text;
        switch (i) {
            case 0:
                String str2 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding2 = mathSolutionActivity.binding;
                if (screenBinding2 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                screenBinding2.subtitle.setVisibility(View.VISIBLE);
                ScreenBinding screenBinding3 = mathSolutionActivity.binding;
                if (screenBinding3 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the footer that MathSolutionStateUpdater type 3 shows.
                screenBinding3.footer.setVisibility(View.GONE);
                ScreenBinding screenBinding4 = mathSolutionActivity.binding;
                if (screenBinding4 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MathView) screenBinding4.content).setText(str);
                ScreenBinding screenBinding5 = mathSolutionActivity.binding;
                if (screenBinding5 != null) {
                    screenBinding5.content.setVisibility(View.VISIBLE);
                    return;
                } else {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                String str3 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                ScreenBinding screenBinding6 = mathSolutionActivity.binding;
                if (screenBinding6 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The title is shown before its text is set; both happen in the same run.
                screenBinding6.title.setVisibility(View.VISIBLE);
                ScreenBinding screenBinding7 = mathSolutionActivity.binding;
                if (screenBinding7 == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, new ResultTextUpdater(activity, null, 1) shows the
                // some_thing_went_wrong resource in the title.
                if (str == null) {
                    str = mathSolutionActivity.getResources().getString(R.string.some_thing_went_wrong);
                }
                screenBinding7.title.setText(str);
                return;
        }
    }
}
