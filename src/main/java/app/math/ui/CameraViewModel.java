/*
 * Holds no state; MathCameraFragment fetches it at activity scope.
 */
package app.math.ui;

import androidx.lifecycle.ViewModel;

public final class CameraViewModel extends ViewModel {

    public CameraViewModel() {
    }
}
