/*
 * Bottom sheet that shows one math solution step: its template name as a title and its sub-steps
 * in a list. onCreateView builds an ImageReaderWrapper binding from the layout, and onViewCreated
 * reads the title view and RecyclerView back out of it and fills them from the step given to the
 * constructor. The binding must exist before onViewCreated runs, which throws otherwise.
 */
package app.math.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.ImageReaderWrapper;
import app.ui.math.StepAdapter;
import chat.ai.models.math.api1MS.MathActionStep;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import math.ai.chat.ai.math.assistant.solver.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import util.comparison.BindingUtils;

public final class StepDetailSheet extends BottomSheetDialogFragment {
    /**
     * Set only by onCreateView; holds the layout root, the RecyclerView and the title TextView.
     */
    public ImageReaderWrapper binding;
    public final MathActionStep step;

    /**
     * step may be null. The sheet then shows no title and falls back to an empty list.
     */
    public StepDetailSheet(MathActionStep mathActionStep) {
        this.step = mathActionStep;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = R.style.BottomSheetDialog;
        // Setting the style in onCreate comes before the dialog is built, so the BottomSheetDialog
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, i);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        BindingUtils.checkNotNullParameter(layoutInflater, "inflater");
        int i3 = R.layout.fragment_math_resolve_detail_steps;
        View inflate = getLayoutInflater().inflate(i3, null, false);
        // Each lookup runs in layout order; the first view not found keeps its ID in i, so a
        // layout without titleResolveDetailMethod throws naming that resource.
        int i = R.id.recycleView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView2 != null) {
            i = R.id.titleResolveDetailMethod;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                // In this wrapper the title TextView goes into dataSource and the RecyclerView
                // into secondary. onViewCreated reads them back by those fields.
                this.binding = new ImageReaderWrapper((LinearLayoutCompat) inflate, recyclerView2, textView2, 3);
                return this.binding.getView();
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BindingUtils.checkNotNullParameter(view, "view");
        ImageReaderWrapper binding = this.binding;
        // Guards against onViewCreated running without a binding from onCreateView; the field is
        // checked again below before the list is set.
        if (binding == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleView = (TextView) binding.dataSource;
        MathActionStep step = this.step;
        // A null step gives a null title text, which leaves the TextView empty.
        titleView.setText(step != null ? step.getTemplateName() : null);
        List steps;
        // A null step or null steps list falls back to an empty list, so the adapter is never
        // given null.
        if (step == null || (steps = step.getSteps()) == null) {
            steps = CollectionsKt.emptyList();
        }
        Context context = requireContext();
        // Built with requireContext(), which throws if the sheet is no longer attached.
        StepAdapter stepAdapterNew = new StepAdapter(context, steps);
        ImageReaderWrapper binding2 = this.binding;
        if (binding2 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.secondary).setAdapter(stepAdapterNew);
    }

}
