package app.layout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;

/**
 * Camera preview and capturing.
 */
public final class CameraBinding implements ViewBinding {

  /**
   * This is the same view that getRoot returns.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final MaterialButton startButton;

  @NonNull public final CameraView cameraView;

  @NonNull public final AppCompatImageView flashButton;

  @NonNull public final AppCompatImageView switchButton;

  @NonNull public final AppCompatImageView closeButton;

  @NonNull public final Toolbar toolbar;

  /**
   * The parameter names do not match the fields. startImageButton is stored as cameraView,
   * toggleFlashButton as switchButton, toggleSwitchButton as closeButton, and
   * toggleSwitchImageButton as toolbar.
   */
  public CameraBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton startButton,
                       @NonNull final CameraView startImageButton, final AppCompatImageView flashButton,
                       final AppCompatImageView toggleFlashButton, final AppCompatImageView toggleSwitchButton,
                       final Toolbar toggleSwitchImageButton) {
    this.root = rootView;
    this.startButton = startButton;
    this.cameraView = startImageButton;
    this.flashButton = flashButton;
    switchButton = toggleFlashButton;
    this.closeButton = toggleSwitchButton;
    this.toolbar = toggleSwitchImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
