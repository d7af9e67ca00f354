/*
 * Solution-screen work chosen by which constructor built the runnable, since each overload fixes
 * type by parameter order. Type 0 shows a LaTeX string in the header MathView when a gate string
 * is non-null. Type 1 converts two strings with toLatex and shows them in header and container.
 * Type 2 parses a JSON response, takes its first math action and posts a DialogOrDialogAction of
 * type 1 to the UI thread for display. Types 0 and 1 change views directly.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.layout.ScreenBinding;
import chat.ai.activities.MathSolutionActivity;
import chat.ai.models.math.api1MS.MathAction;
import chat.ai.models.math.api1MS.MathResult;
import chat.ai.models.math.api1MS.MathSolveResult;
import chat.ai.models.math.api1MS.MathSolveResultData;

import io.github.kexanie.library.MathView;

import java.util.List;

import com.google.gson.Gson;
import util.comparison.BindingUtils;

public final class MathSolutionRunnable implements Runnable {
    /**
     * Set only by the constructor overloads, which differ only in parameter order.
     */
    public final int type;
    public final String first;
    public final MathSolutionActivity activity;
    public final String second;

    /**
     * Type 2: first is passed on as the error gate string to DialogOrDialogAction, and second is
     * the JSON response.
     */
    public MathSolutionRunnable(MathSolutionActivity mathSolutionActivity, String str, String str2) {
        this.type = 2;
        this.activity = mathSolutionActivity;
        this.first = str;
        this.second = str2;
    }

    /**
     * Type 0: first only gates the update, and second is the LaTeX text shown.
     */
    public MathSolutionRunnable(String str, MathSolutionActivity mathSolutionActivity, String str2) {
        this.type = 0;
        this.first = str;
        this.activity = mathSolutionActivity;
        this.second = str2;
    }

    /**
     * Type 1: first goes to the header and second to the container, each through toLatex.
     */
    public MathSolutionRunnable(String str, String str2, MathSolutionActivity mathSolutionActivity) {
        this.type = 1;
        this.first = str;
        this.second = str2;
        this.activity = mathSolutionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String str = this.first;
        String str2 = this.second;
        MathSolutionActivity mathSolutionActivity = this.activity;
        switch (i) {
            case 0:
                String str3 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                BindingUtils.checkNotNullParameter(str2, "$myLatex");
                // Only the nullness of first matters here; when it is null the header stays as it
                // was.
                if (str != null) {
                    ScreenBinding screenBinding2 = mathSolutionActivity.binding;
                    if (screenBinding2 != null) {
                        ((MathView) screenBinding2.header).setText(str2);
                        ScreenBinding screenBinding3 = mathSolutionActivity.binding;
                        if (screenBinding3 != null) {
                            screenBinding3.header.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            BindingUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                String str4 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                // Both strings are required; if either is null, nothing on screen changes.
                if (!(str == null || str2 == null)) {
                    ScreenBinding screenBinding4 = mathSolutionActivity.binding;
                    if (screenBinding4 == null) {
                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MathView) screenBinding4.header).setText(MathSolutionActivity.toLatex(str));
                    ScreenBinding screenBinding5 = mathSolutionActivity.binding;
                    if (screenBinding5 == null) {
                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MathView) screenBinding5.container).setText(MathSolutionActivity.toLatex(str2));
                    ScreenBinding screenBinding6 = mathSolutionActivity.binding;
                    if (screenBinding6 == null) {
                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MathView mathView = (MathView) screenBinding6.header;
                    BindingUtils.checkNotNullExpressionValue(mathView, "binding.mathOrigin");
                    mathView.setVisibility(View.VISIBLE);
                    ScreenBinding screenBinding7 = mathSolutionActivity.binding;
                    if (screenBinding7 != null) {
                        // The icon slot is cast to LinearLayoutCompat; any other view type there
                        // would throw ClassCastException.
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) screenBinding7.icon;
                        BindingUtils.checkNotNullExpressionValue(linearLayoutCompat, "binding.solutionContainer");
                        linearLayoutCompat.setVisibility(View.VISIBLE);
                        return;
                    }
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                String str5 = MathSolutionActivity.encodedImage;
                // A null response does nothing at all: no dialog and no error.
                if (str2 != null) {
                    try {
                        // Two-stage parse: the preview text of the outer response is itself JSON,
                        // which is parsed again as a MathSolveResult. If the preview text is null,
                        // Gson returns null and the next call throws NullPointerException, which
                        // the catch handles.
                        String previewText = ((MathSolveResultData) new Gson().fromJson(str2, MathSolveResultData.class))
                                .getPreviewText();
                        MathResult mathSolverResult = ((MathSolveResult) new Gson().fromJson(previewText, MathSolveResult.class))
                                .getMathSolverResult();
                        // Stays null when the result or its action list is null, and the posted
                        // runnable then does nothing. An empty list makes get(0) throw
                        // IndexOutOfBoundsException, which leads to showError.
                        MathAction mathAction = null;
                        if (mathSolverResult != null) {
                            List<MathAction> actions = mathSolverResult.getActions();
                            if (actions != null) {
                                mathAction = actions.get(0);
                            }
                        }
                        // Views are updated only inside the posted runnable; this branch itself
                        // only parses.
                        mathSolutionActivity.runOnUiThread(new DialogOrDialogAction(mathAction, mathSolutionActivity, str));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mathSolutionActivity.showError();
                    }
                }
                return;
        }
    }
}
