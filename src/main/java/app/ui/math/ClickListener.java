/*
 * Serves as the click listener for both the example and action adapters. The type value chooses
 * which adapter and item class the stored data is cast to. The click is then forwarded to that
 * adapter's callback with the item.
 */
package app.ui.math;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chat.ai.models.math.api1MS.MathActionStep;
import chat.ai.models.math.api1MS.MathExample;

import util.comparison.BindingUtils;

public final class ClickListener implements View.OnClickListener{
    public ClickListener(RecyclerView.Adapter instance, Object v, int i) {
        this.type = i;
        this.data = v;
        this.adapter = instance;
    }
    public final Object data;
    public final RecyclerView.Adapter adapter;
    // 0: example item, otherwise: action step item
    public final int type;

    public @Override void onClick(View view) {
        // Type 0 must come with an ExampleAdapter and a MathExample; any other type needs an
        // ActionAdapter and a MathActionStep, or the casts throw ClassCastException.
        switch (this.type) {
            case 0 -> {
                ExampleAdapter instance = (ExampleAdapter) adapter;
                MathExample v = (MathExample) this.data;
                BindingUtils.checkNotNullParameter(instance, "this$0");
                BindingUtils.checkNotNullParameter(v, "$data");
                instance.onItemClick.invoke(v);
            }
            default -> {
                ActionAdapter instance = (ActionAdapter) adapter;
                MathActionStep v = (MathActionStep) this.data;
                BindingUtils.checkNotNullParameter(instance, "this$0");
                // This branch null-checks only the adapter, so a null step is passed to the
                // callback as is.
                instance.onActionClick.invoke(v);
            }
        }
    }

}
