/*
 * Renders solution steps as rows of two math views, showing the expression before the step and
 * then the step itself. onCreateViewHolder requires both views in the inflated row and wraps them
 * in a StepViewHolder. onBindViewHolder picks the text colour from the current night mode, then
 * writes the previous expression and the step. A null step or null field is shown as an empty
 * string. Any exception during binding is printed and swallowed, so a failing row stays partly
 * filled instead of stopping the list.
 */
package app.ui.math;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.ImageReaderWrapper;

import chat.ai.models.math.api1MS.MathSolveStep;

import io.github.kexanie.library.MathView;

import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

import views.MathViewUtil;

public final class StepAdapter extends RecyclerView.Adapter {
    public StepAdapter(Context context, List steps) {
        this.steps = steps;
        this.context = context;
    }

    public final List steps;
    public final Context context;

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingUtils.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_math_resolve_detail_steps, parent, false);
        // id tracks the view being looked up, so the error reports the first required view that is
        // missing.
        int id = R.id.prevExpression;
        MathView prevExpression = (MathView) ViewBindings.findChildViewById(view, R.id.prevExpression);
        if (prevExpression != null) {
            id = R.id.step;
            MathView stepView = (MathView) ViewBindings.findChildViewById(view, R.id.step);
            if (stepView != null) {
                ImageReaderWrapper viewBinding = new ImageReaderWrapper((LinearLayoutCompat) view, prevExpression, stepView, 5);
                return new StepViewHolder(viewBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public @Override int getItemCount() {
        return steps.size();
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StepViewHolder holder1 = (StepViewHolder) holder;
        BindingUtils.checkNotNullParameter(holder1, "holder");
        MathSolveStep step = (MathSolveStep) this.steps.get(position);

        try {
            Integer uiMode = null;
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    // Night mode bits of the current configuration
                    uiMode = Integer.valueOf(configuration.uiMode & 0b110000);
                }
            }
            // secondary receives the previous expression and dataSource receives the step text,
            // matching the binding.step label used for dataSource below.
            ImageReaderWrapper imageReaderWrapper2 = holder1.binding;
            try {
                // Night mode yes (0b100000) turns dark text off and night mode no (0b10000) turns
                // it on; an undefined mode leaves whatever colour the view already had, which a
                // recycled row may have set in an earlier bind.
                if (uiMode != null && uiMode == 0b100000){
                    ((MathView) imageReaderWrapper2.secondary).setDarkTextColor(false);
                    ((MathView) imageReaderWrapper2.dataSource).setDarkTextColor(false);
                }else if (uiMode != null && uiMode == 0b10000){
                    ((MathView) imageReaderWrapper2.secondary).setDarkTextColor(true);
                    ((MathView) imageReaderWrapper2.dataSource).setDarkTextColor(true);
                }

                ((MathView) imageReaderWrapper2.secondary).setText(step == null || (step.getPrevExpression()) == null ? "" : step.getPrevExpression());
                MathView step1 = (MathView) imageReaderWrapper2.dataSource;
                BindingUtils.checkNotNullExpressionValue(step1, "binding.step");
                // Only the step view is configured, and this happens before its text is set.
                MathViewUtil.configure(step1);
                ((MathView) imageReaderWrapper2.dataSource).setText(step == null || step.getStep() == null ? "" : step.getStep());
            } catch (Exception e) {
                // The inner catch ends this row's binding at the first failing call; the outer
                // catch covers reading the configuration.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
