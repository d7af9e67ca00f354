/*
 * Shows a list of strings as math views, one line per row, revealing each only after a delay.
 * onCreateViewHolder needs the step math view in the inflated row and wraps it in a RowBinding
 * held by a TextViewHolder. onBindViewHolder applies the night-mode text colour, configures the
 * view, sets the line and hides it. It then posts a task on the main looper that makes the view
 * visible 2000 ms later. Binding failures are printed and swallowed.
 */
package app.ui.math;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.RowBinding;
import chat.ai.activities.MathSolutionActivity;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

import views.MathViewUtil;

public final class StepTextAdapter extends RecyclerView.Adapter {
    public StepTextAdapter(MathSolutionActivity context, ArrayList lines1) {
        super();
        this.lines = lines1;
        this.context = context;
    }

    public final List lines;
    public final Context context;

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingUtils.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_math_steps, parent, false);
        // id records the view looked up, so the error names it if the row lacks it.
        int id = R.id.step;
        MathView step = (MathView) ViewBindings.findChildViewById(view, R.id.step);
        if (step != null) {
            RowBinding binding = new RowBinding((LinearLayoutCompat) view, 2, step);
            return new TextViewHolder(binding);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public @Override int getItemCount() {
        return this.lines.size();
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder holder1 = (TextViewHolder) holder;
        BindingUtils.checkNotNullParameter(holder1, "holder");
        // Items must be Strings; any other type throws ClassCastException here, before the try
        // blocks.
        String line = (String) lines.get(position);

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
            RowBinding binding = holder1.binding;
            try {
                // Night mode yes (0b100000) turns dark text off, night mode no (0b10000) turns it
                // on, and an undefined mode keeps the view's current colour.
                if (uiMode != null && uiMode == 0b100000){
                    ((MathView) binding.child).setDarkTextColor(false);
                }else if (uiMode != null && uiMode == 0b10000){
                    ((MathView) binding.child).setDarkTextColor(true);
                }
                MathView step = (MathView) binding.child;
                BindingUtils.checkNotNullExpressionValue(step, "binding.step");
                MathViewUtil.configure(step);
                // Kept hidden until the delayed task runs, shown at once if it cannot be posted
                ((MathView) binding.child).setVisibility(View.INVISIBLE);
                ((MathView) binding.child).setText(line);
                try {
                    // Each bind posts its own task and none are removed, so a holder rebound
                    // within the 2000 ms can be made visible by the task from its earlier bind.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> holder1.binding.child.setVisibility(View.VISIBLE), 2000L);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((MathView) binding.child).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // A failure before the post leaves the row without a scheduled reveal, so it can
                // stay invisible.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
