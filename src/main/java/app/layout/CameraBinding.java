/*
 * Holds the views of a camera capture screen in final fields set once by the constructor: a
 * constraint-layout root, a start button, a CameraView preview, capture, flash and gallery image
 * buttons, and a toolbar. Nothing is inflated or looked up here; the caller finds each view and
 * passes it in.
 */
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

  @NonNull public final ConstraintLayout root;

  @NonNull public final MaterialButton startButton;

  @NonNull public final CameraView cameraView;

  @NonNull public final AppCompatImageView captureButton;

  @NonNull public final AppCompatImageView flashButton;

  @NonNull public final AppCompatImageView galleryButton;

  @NonNull public final Toolbar toolbar;

  /**
   * Arguments map one-to-one onto the fields; rootView is stored as root, which getRoot returns.
   */
  public CameraBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton startButton,
                       @NonNull final CameraView cameraView, final AppCompatImageView captureButton,
                       final AppCompatImageView flashButton, final AppCompatImageView galleryButton,
                       final Toolbar toolbar) {
    this.root = rootView;
    this.startButton = startButton;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
