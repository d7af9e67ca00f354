package crop;

import callback.Dispatchable;

import com.scrcro.views.CropImageView;

/**
 * Stand-in for the crop library's load request (SimpleCropView, not served): the view being loaded
 * and the callback to run once its picture is set.
 */
public final class CropRequest {
    public final CropImageView cropView;
    public final Dispatchable dispatchable;

    public CropRequest(CropImageView cropView, Dispatchable dispatchable) {
        this.cropView = cropView;
        this.dispatchable = dispatchable;
    }
}
