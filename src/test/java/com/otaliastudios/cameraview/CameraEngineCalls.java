package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/** Robolectric has no camera: hands a picture to a CameraView's listeners as its camera engine does. */
public final class CameraEngineCalls {
    private CameraEngineCalls() {
    }

    public static void pictureTaken(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.size = new Size(width, height);
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
