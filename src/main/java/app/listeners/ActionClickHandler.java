package app.listeners;

import app.math.ui.StepDetailSheet;
import chat.ai.activities.MathSolutionActivity;
import chat.ai.models.math.api1MS.MathActionStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the tapped method's sub-steps in a bottom sheet over the solution screen. The target must
 * be a MathSolutionActivity; kind 4 is the only kind created.
 */
public final class ActionClickHandler implements Function1<MathActionStep, Unit> {
    public final Object target;
    public final int kind;

    public ActionClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MathActionStep step) {
        MathSolutionActivity activity = (MathSolutionActivity) this.target;
        new StepDetailSheet(step).show(activity.getSupportFragmentManager(), "StepDetailSheet");
        return Unit.INSTANCE;
    }
}
