/*
 * Handles a finished capture for MathCameraFragment by closing the camera and decoding the picture
 * into a bitmap for CameraResultHandler.
 */
package app.math.ui;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import util.comparison.BindingUtils;

public final class PictureCaptureListener extends CameraListener {
    public final MathCameraFragment owner;

    public PictureCaptureListener(MathCameraFragment mathCameraFragment) {
        this.owner = mathCameraFragment;
    }

    @Override
    public final void onPictureTaken(PictureResult result) {
        BindingUtils.checkNotNullParameter(result, "result");
        super.onPictureTaken(result);
        MathCameraFragment mathCameraFragment = this.owner;
        // Closing the camera stops the preview once a picture is taken; failures while starting
        // the decode are printed, not thrown.
        mathCameraFragment.getBinding().cameraView.close();
        try {
            CameraResultHandler callback = new CameraResultHandler(mathCameraFragment);
            result.toBitmap(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
