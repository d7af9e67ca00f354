package app.layout;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.scrcro.views.CropImageView;

/**
 * Holds the crop layout's views: the frame, the overlay and the crop view, under a
 * LinearLayoutCompat root that getRoot returns.
 */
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
}
