/*
 * Displays math examples as rows with a title and an image and reports the tapped example through
 * onItemClick. onCreateViewHolder inflates the example row, requires both its image and title
 * views, and wraps them in an ExampleViewHolder. onBindViewHolder sets the title and loads the
 * example's drawable resource into the image with Glide using center crop. If Glide throws, it
 * sets the resource on the view directly. The click listener carries type 0 so ClickListener
 * routes the tap back to this adapter.
 */
package app.ui.math;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.ImageReaderWrapper;
import app.math.ui.ExampleActionHandler;

import kotlin.jvm.functions.Function1;

import chat.ai.models.math.api1MS.MathExample;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class ExampleAdapter extends RecyclerView.Adapter {
    public ExampleAdapter(Context context1, List list, ExampleActionHandler onItemClick) {
        super();
        // The context and list must be non-null; the click handler is not checked.
        BindingUtils.checkNotNullParameter(context1, "context");
        BindingUtils.checkNotNullParameter(list, "mList");
        context = context1;
        examples = list;
        this.onItemClick = onItemClick;
    }

    public final Context context;
    public final List examples;
    public final Function1 onItemClick;

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingUtils.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_math_example, parent, false);
        // id tracks the view currently being looked up, so the error names whichever required view
        // was missing first.
        int id = R.id.imageView;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (image != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                ImageReaderWrapper viewBinding = new ImageReaderWrapper((LinearLayoutCompat) view, image, title, 4);
                return new ExampleViewHolder(viewBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public @Override int getItemCount() {
        return examples.size();
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExampleViewHolder holder1 = (ExampleViewHolder) holder;
        BindingUtils.checkNotNullParameter(holder1, "holder");
        // The example must be non-null, because getTitle and getResDrawable are called on it
        // directly.
        MathExample example = (MathExample) examples.get(position);
        ImageReaderWrapper imageReaderWrapper = holder1.binding;
        Object dataSource = imageReaderWrapper.dataSource;
        Object secondary = imageReaderWrapper.secondary;
        ((TextView) dataSource).setText(example.getTitle());
        try {
            // Glide is bound to the adapter's context, so image requests follow that context's
            // lifecycle.
            RequestManager requestManager = Glide.with(this.context);
            Integer resDrawable = example.getResDrawable();
            // Calling getClass only throws NullPointerException if the reference is null.
            requestManager.getClass();
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
            RequestBuilder<Drawable> target = requestBuilder.load(resDrawable);
            target.getClass();
            DownsampleStrategy options = DownsampleStrategy.DEFAULT;
            // centerCrop scales the drawable to fill the image view and trims what overflows.
            target.centerCrop().into((AppCompatImageView) secondary);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to setting the drawable directly when the image loader fails
            ((AppCompatImageView) secondary).setImageResource(example.getResDrawable());
        }
        // The listener goes on the row's root view, so a tap anywhere in the row reports the
        // example.
        imageReaderWrapper.getView().setOnClickListener(new ClickListener(this, example, 0));
    }
}
