/*
 * Shows math action steps in a RecyclerView as title rows and hands the tapped step to
 * onActionClick. onCreateViewHolder inflates the title row and wraps it in a TitleViewHolder.
 * onBindViewHolder reads the step at the position, shows its template name and attaches a
 * ClickListener of type 1, which routes the tap back through this adapter's callback.
 */
package app.ui.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.ImageReaderWrapper;
import app.listeners.ActionClickHandler;

import kotlin.jvm.functions.Function1;

import chat.ai.models.math.api1MS.MathActionStep;

import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class ActionAdapter extends RecyclerView.Adapter {
    public ActionAdapter(List actions, ActionClickHandler onActionClick) {
        this.actions = actions;
        this.onActionClick = onActionClick;
    }

    public final List actions;
    public final Function1 onActionClick;

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingUtils.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolve_title, parent, false);
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        // The row must contain the title view; if it is absent, creation fails with the missing
        // view's resource name in the message.
        if (title != null) {
            ImageReaderWrapper binding = new ImageReaderWrapper(root, root, title, 6);
            return new TitleViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public @Override int getItemCount() {
        return actions.size();
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder holder1 = (TitleViewHolder) holder;
        BindingUtils.checkNotNullParameter(holder1, "holder");
        MathActionStep step = (MathActionStep) actions.get(position);
        // Binding code treats dataSource as the title TextView and secondary as the row's root
        // layout; a null step leaves the title empty but still gets a listener that passes null.
        ImageReaderWrapper imageReaderWrapper = holder1.binding;
        ((TextView) imageReaderWrapper.dataSource).setText(step != null ? step.getTemplateName() : null);
        ((LinearLayoutCompat) imageReaderWrapper.secondary).setOnClickListener(new ClickListener(this, step, 1));
    }
}
