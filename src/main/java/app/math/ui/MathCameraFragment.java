/*
 * Shows a live camera preview for capturing math problems, with buttons for capture, gallery,
 * flash and a manual start. onCreateView builds the CameraBinding that the other methods read
 * through getBinding(), so nothing touching views may run before it. onViewCreated checks the
 * camera permission, sizes the preview and picture to the screen, and wires the listeners.
 * onResume and the kind 0 DeferredAction then call startCamera(), which attaches CameraView to the
 * view lifecycle only once permission is held. Permission results, menu clicks and decoded
 * pictures go to CameraResultHandler instances bound to this fragment.
 */
package app.math.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import chat.ai.activities.CropImageActivity;

import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.safedk.android.utils.Logger;

import app.layout.CameraBinding;
import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public class MathCameraFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreateView() succeeds; read it through getBinding(), which throws instead of
     * returning null.
     */
    public CameraBinding binding;
    public final ActivityResultLauncher permissionLauncher;

    public MathCameraFragment() {
        // registerForActivityResult must run before the fragment reaches the created state, so the
        // launcher is built in the constructor rather than when permission is first needed;
        // CameraResultHandler receives the granted or denied answer.
        ActivityResultContracts.RequestPermission launchers = new ActivityResultContracts.RequestPermission();
        this.permissionLauncher = registerForActivityResult(launchers, new CameraResultHandler(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Resources resources;
        BindingUtils.checkNotNullParameter(layoutInflater, "inflater");
        int i3 = R.layout.fragment_math;
        // Views are looked up one by one in layout order; the first missing one leaves its ID in i
        // and drops through to the exception below.
        View inflate = getLayoutInflater().inflate(i3, null, false);
        int i = R.id.allowCameraPermission;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.camera;
            CameraView cameraView = (CameraView) ViewBindings.findChildViewById(inflate, i);
            if (cameraView != null) {
                i = R.id.captureButton;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    i = R.id.flashImage;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.gallery;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatImageView3 != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                            if (toolbar != null) {
                                this.binding = new CameraBinding((ConstraintLayout) inflate, materialButton, cameraView, appCompatImageView, appCompatImageView2, appCompatImageView3, toolbar);
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without the gallery view reaches here with i set to R.id.gallery,
        // and the message names that resource.
        i3 = i;
        resources = inflate.getResources();
        String resourceName = resources.getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecking on each resume lets the preview start after the user grants permission in the
        // system dialog or settings and comes back.
        startCamera();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BindingUtils.checkNotNullParameter(view, "view");
        // Scoped to the activity, so fragments of the same activity get the same instance.
        CameraViewModel viewModel = (CameraViewModel) new ViewModelProvider(requireActivity()).get(CameraViewModel.class);
        // Without permission the explanation dialog is shown and the start button is made visible
        // as a way to ask again; startCamera() hides it once permission is held.
        if (!hasCameraPermission()) {
            showPermissionDialog();
            getBinding().startButton.setVisibility(View.VISIBLE);
        }
        // A failure anywhere in this block is printed and skipped, leaving CameraView's picture
        // and preview size settings as they were.
        try {
            Activity activity = requireActivity();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            Activity activity2 = requireActivity();
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            int height = displayMetrics2.heightPixels;
            // Both bounds use the display size in pixels: sizeSelector3 keeps sizes at least as
            // big as the screen, sizeSelector6 those no bigger, and sizeSelector8 those with
            // exactly the screen's aspect ratio, since the tolerance is 0.
            SizeSelector sizeSelector = SizeSelectors.minWidth(width);
            BindingUtils.checkNotNullExpressionValue(sizeSelector, "minWidth(deviceW)");
            SizeSelector sizeSelector2 = SizeSelectors.minHeight(height);
            BindingUtils.checkNotNullExpressionValue(sizeSelector2, "minHeight(deviceH)");
            SizeSelector sizeSelector3 = SizeSelectors.and(sizeSelector, sizeSelector2);
            BindingUtils.checkNotNullExpressionValue(sizeSelector3, "and(minWidth, minHeight)");
            SizeSelector sizeSelector4 = SizeSelectors.maxWidth(width);
            BindingUtils.checkNotNullExpressionValue(sizeSelector4, "maxWidth(deviceW)");
            SizeSelector sizeSelector5 = SizeSelectors.maxHeight(height);
            BindingUtils.checkNotNullExpressionValue(sizeSelector5, "maxHeight(deviceH)");
            SizeSelector sizeSelector6 = SizeSelectors.and(sizeSelector4, sizeSelector5);
            BindingUtils.checkNotNullExpressionValue(sizeSelector6, "and(maxWidth, maxHeight)");
            SizeSelector sizeSelector8 = SizeSelectors.aspectRatio(AspectRatio.of(width, height), 0.0f);
            BindingUtils.checkNotNullExpressionValue(sizeSelector8, "aspectRatio(\n           \u2026        0f,\n            )");
            // SizeSelectors.or returns the result of the first selector that leaves any size, so
            // on a 1080x2340 screen it prefers sizes of that exact ratio at least 1080x2340, then
            // any size of that ratio, then any size within 1080x2340.
            SizeSelector sizeSelector11 = SizeSelectors.or(SizeSelectors.and(sizeSelector8, sizeSelector3), sizeSelector8, sizeSelector6, SizeSelectors.and(sizeSelector8, sizeSelector6));
            BindingUtils.checkNotNullExpressionValue(sizeSelector11, "or(\n                Size\u2026the biggest\n            )");
            getBinding().cameraView.setPictureSize(sizeSelector11);
            getBinding().cameraView.setPreviewStreamSize(sizeSelector11);
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        setupMenu();
        CameraBinding cameraBinding = getBinding();
        // Captured pictures arrive in PictureCaptureListener, which closes the camera and passes
        // the picture on as a bitmap.
        cameraBinding.cameraView.addCameraListener(new PictureCaptureListener(this));
        CameraBinding cameraBinding2 = getBinding();
        int i20 = 0;
        // Each button gets a CameraClickListener built with this fragment and its own int, 0 to 3,
        // in the order capture, gallery, flash, start.
        cameraBinding2.captureButton.setOnClickListener(new CameraClickListener(this, i20));
        CameraBinding cameraBinding3 = getBinding();
        int i3 = 1;
        cameraBinding3.galleryButton.setOnClickListener(new CameraClickListener(this, i3));
        CameraBinding cameraBinding4 = getBinding();
        int i4 = 2;
        cameraBinding4.flashButton.setOnClickListener(new CameraClickListener(this, i4));
        CameraBinding cameraBinding5 = getBinding();
        int i5 = 3;
        cameraBinding5.startButton.setOnClickListener(new CameraClickListener(this, i5));
    }

    public final boolean hasCameraPermission() {
        boolean z2 = true;
        // Compares against 0, which is PackageManager.PERMISSION_GRANTED; any other result counts
        // as not granted.
        int result = ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA");
        if (result != 0) {
            z2 = false;
        }
        return z2;
    }

    public void openCropActivity(Uri imageUri) {
        Uri previousUri = CropImageActivity.imageUri;
        Context context2 = requireContext();
        // The crop screen is handed the image through a static field rather than the intent, so it
        // must be set before the activity starts, and a later call overwrites it.
        CropImageActivity.imageUri = imageUri;
        Intent intent = new Intent(context2, CropImageActivity.class);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context2, intent);
    }

    public void showPermissionDialog() {
        // Only shows the dialog when getContext() gives a context. The kind-0 action lets the dialog
        // request the permission or start the camera.
        Context context2 = getContext();
        if (context2 != null) {
            Object cameraFragment = this;
            DeferredAction deferredAction = new DeferredAction(cameraFragment, 0);
            DeferredAction enableCamera = deferredAction;
            new MathExamplesFragment(context2, enableCamera).show(getParentFragmentManager(), "");
        }
    }

    /** Opens the examples sheet from the toolbar menu, whatever the camera permission. */
    public void showMathExamples() {
        new MathExamplesFragment(requireContext(), new DeferredAction(this, 0)).show(getParentFragmentManager(), "");
    }

    public void setupMenu() {
        // Menu item clicks go to a CameraResultHandler, the same type that receives permission
        // results and decoded pictures.
        getBinding().toolbar.inflateMenu(R.menu.math_example_menu);
        CameraBinding cameraBinding = getBinding();
        CameraResultHandler pickerCallback = new CameraResultHandler(this);
        Toolbar toolbar = cameraBinding.toolbar;
        toolbar.setOnMenuItemClickListener(pickerCallback);
    }

    public final void requestCameraPermission() {
        Throwable th;
        try {
            FragmentActivity activity = getActivity();
            // Does nothing without an attached activity or when the permission is already granted.
            if (activity != null) {
                int result = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
                if (result == 0) {
                    return;
                }
                // Both outcomes of the rationale check launch the same system request; the answer
                // comes back to the handler registered in the constructor, and any exception is
                // printed rather than thrown.
                boolean z = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                if (z) {
                    try {
                        ActivityResultLauncher launcher = this.permissionLauncher;
                        launcher.launch("android.permission.CAMERA");
                    } catch (Exception e5) {
                        th = e5;
                        th.printStackTrace();
                        return;
                    }
                } else {
                    ActivityResultLauncher launcher2 = this.permissionLauncher;
                    launcher2.launch("android.permission.CAMERA");
                }
            }
        } catch (Exception e17) {
            th = e17;
            th.printStackTrace();
        }
    }

    public final void startCamera() {
        // getBinding() and getViewLifecycleOwner() both throw when there is no view yet; the catch
        // prints such failures, so calling this too early just does nothing.
        try {
            if (hasCameraPermission()) {
                // Binding CameraView to the view's lifecycle lets it open and close the camera with the
                // fragment. This only happens once the permission is granted.
                getBinding().startButton.setVisibility(View.GONE);
                getBinding().cameraView.setLifecycleOwner(getViewLifecycleOwner());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context ctx, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        } else {
            ctx.startActivity(intent);
        }
    }

    public final CameraBinding getBinding() {
        // Throws when called before onCreateView() has built the binding.
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return cameraBinding;
    }
}
