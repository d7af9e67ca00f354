/*
 * Runnable whose type selects one of three jobs over three untyped slots. Type 0 hides the
 * progress indicator and shows an error dialog on the solution screen, with the message from the
 * second slot and the OK button wired to the callback in the third. Type 1, made by the
 * three-argument constructor, renders one solved math action: its name in the bottom bar, its
 * solution in a MathView and its steps in a list, showing the subtitle only when steps exist.
 * Other types forward the slots to a static SDK network method.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.layout.ScreenBinding;
import app.math.ui.DialogClickListener;
import app.ui.math.ActionAdapter;
import chat.ai.activities.MathSolutionActivity;
import chat.ai.models.math.api1MS.MathAction;
import chat.ai.models.math.api1MS.MathActionStep;

import com.applovin.sdk.AppLovinPostbackListener;

import io.github.kexanie.library.MathView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import math.ai.chat.ai.math.assistant.solver.R;
import util.comparison.BindingUtils;

public final class DialogOrDialogAction implements Runnable {
    /**
     * 0 is the error dialog, 1 the action display; every other value forwards to the SDK call.
     */
    public final int type;
    /**
     * The runtime types of the three slots depend on type. Type 0 expects activity, message and
     * callback, and type 1 expects activity, string and action.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes type 1 and stores the action in third, the activity in first and the string in second,
     * matching the casts in that case.
     */
    public DialogOrDialogAction(MathAction mathAction, MathSolutionActivity mathSolutionActivity, String str) {
        this.type = 1;
        this.third = mathAction;
        this.first = mathSolutionActivity;
        this.second = str;
    }

    /**
     * The objects passed must match the casts of the chosen case, or run throws
     * ClassCastException.
     */
    public DialogOrDialogAction(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        switch (i) {
            case 0:
                MathSolutionActivity mathSolutionActivity = (MathSolutionActivity) obj;
                String str = (String) obj2;
                Function0 onOk = (Function0) obj3;
                String str2 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity, "this$0");
                BindingUtils.checkNotNullParameter(onOk, "$onOk");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mathSolutionActivity);
                String title = mathSolutionActivity.getString(R.string.error);
                builder2.setTitle(title);
                builder2.setMessage(str);
                // The OK callback is wrapped in a listener with tag 2 and becomes the
                // positive-button handler.
                DialogClickListener dialogClickListener = new DialogClickListener(onOk, 2);
                builder2.setPositiveButton(mathSolutionActivity.getText(R.string.ok), dialogClickListener);
                // The progress indicator is hidden before the dialog is built and shown.
                mathSolutionActivity.hideProgress();
                builder2.create().show();
                return;
            case 1:
                MathAction mathAction = (MathAction) obj3;
                MathSolutionActivity mathSolutionActivity2 = (MathSolutionActivity) obj;
                String str3 = (String) obj2;
                String str4 = MathSolutionActivity.encodedImage;
                BindingUtils.checkNotNullParameter(mathSolutionActivity2, "this$0");
                // A null action, for example when the parsed result had no action list, leaves the
                // screen as it is and shows no error.
                if (mathAction != null) {
                    try {
                        // Exceptions raised anywhere in this block, such as a NullPointerException
                        // from a step, reach the catch below, which prints the trace and shows the
                        // error state.
                        ScreenBinding screenBinding = mathSolutionActivity2.binding;
                        if (screenBinding != null) {
                            ((TextView) screenBinding.bottomBar).setText(String.valueOf(mathAction.getActionName()));
                            ScreenBinding screenBinding2 = mathSolutionActivity2.binding;
                            if (screenBinding2 != null) {
                                screenBinding2.icon.setVisibility(View.VISIBLE);
                                // A null solution likewise renders as the text "null".
                                String valueOf = String.valueOf(mathAction.getSolution());
                                ScreenBinding screenBinding3 = mathSolutionActivity2.binding;
                                if (screenBinding3 != null) {
                                    ((MathView) screenBinding3.container).setText(valueOf);
                                    List<MathActionStep> templateSteps = mathAction.getTemplateSteps();
                                    // A null step list becomes an empty list, so the adapter
                                    // always receives a list.
                                    if (templateSteps == null) {
                                        templateSteps = CollectionsKt.emptyList();
                                    }
                                    // Item clicks in the step list go to an ActionClickHandler
                                    // built on the activity with tag 4.
                                    ActionAdapter actionAdapter = new ActionAdapter(templateSteps, new ActionClickHandler(mathSolutionActivity2, 4));
                                    ScreenBinding screenBinding4 = mathSolutionActivity2.binding;
                                    if (screenBinding4 != null) {
                                        screenBinding4.list.setAdapter(actionAdapter);
                                        ScreenBinding screenBinding5 = mathSolutionActivity2.binding;
                                        if (screenBinding5 != null) {
                                            // The list is made visible even when it has no steps.
                                            screenBinding5.list.setVisibility(View.VISIBLE);
                                            // With one or more steps the subtitle appears. With
                                            // none, the error state is shown only if the string
                                            // slot is non-null; a null string leaves the solution
                                            // on screen with no steps and no error.
                                            if (actionAdapter.getItemCount() > 0) {
                                                ScreenBinding screenBinding6 = mathSolutionActivity2.binding;
                                                if (screenBinding6 != null) {
                                                    screenBinding6.subtitle.setVisibility(View.VISIBLE);
                                                    return;
                                                } else {
                                                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else if (str3 != null) {
                                                mathSolutionActivity2.showError();
                                                return;
                                            } else {
                                                return;
                                            }
                                        } else {
                                            BindingUtils.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                BindingUtils.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            BindingUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mathSolutionActivity2.showError();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Casts the three slots and passes them to a static method of an SDK network
                // class.
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) obj,
                        (com.applovin.impl.sdk.network.d) obj2, (AppLovinPostbackListener) obj3);
                return;
        }
    }
}
