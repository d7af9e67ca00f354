/*
 * Inflates the crop layout, binds its frame, overlay and crop image view, and fails fast with the
 * id of the first view it cannot find. The views are kept in final fields, and the linear-layout
 * root is returned through getRoot.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scrcro.views.CropImageView;

import math.ai.chat.ai.math.assistant.solver.R;

public final class CropLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final CropImageView cropView;

    public CropLayoutBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final FrameLayout frame,
                             @NonNull final FrameLayout overlay, @NonNull final CropImageView cropView,
                             final int variant) {
        this.rootView = rootView;
        this.frame = frame;
        this.overlay = overlay;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates R.layout.layout_crop and binds its views. The confirm and cancel buttons are looked
     * up from getRoot() by id (R.id.cropConfirm, R.id.cropCancel).
     */
    @NonNull
    public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters resolve against it. Attaching
        // happens explicitly on the next line, so it follows attachToParent.
        View root = inflater.inflate(R.layout.layout_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked up, so the exception below names the view whose
        // lookup returned null. For example, if the frame is found but the overlay is missing,
        // R.id.overlay is reported.
        int id = R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(root, id);
        if (frame != null) {
            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(root, id);
            if (overlay != null) {
                id = R.id.cropView;
                CropImageView cropView = ViewBindings.findChildViewById(root, id);
                if (cropView != null) {
                    // The inflated layout root must be a LinearLayoutCompat, or this cast fails.
                    return new CropLayoutBinding((LinearLayoutCompat) root, frame, overlay, cropView, 0);
                }
            }
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
