/*
 * Tests CameraActivity, which asks for the camera permission, starts an image-capture intent with
 * an output Uri and returns that Uri as its result. A refusal, a cancelled capture or a missing
 * camera app each end with RESULT_CANCELED. The start helper sets up the permission, a capture
 * handler and FileProvider state before each launch. The last test checks that
 * NonDismissibleBehavior refuses swipe dismissal.
 */
package lv.chi.photopicker.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Registers a handler for ACTION_IMAGE_CAPTURE under the package camera.app, so the activity
     * sees that a camera app exists; granted decides whether CAMERA is already held.
     */
    private static ActivityController<CameraActivity> start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps the cache folder of an earlier test's sandbox
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        return Robolectric.buildActivity(CameraActivity.class).setup();
    }

    @Test
    public void capturedPictureUriIsReturned() {
        ActivityController<CameraActivity> controller = start(true);
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // recreated while the camera is open: the Uri is kept and no second camera starts
        CameraActivity activity = controller.recreate().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The result is delivered for the same capture intent, so the activity can match it to the
        // request it made.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned data must be the Uri the activity put in EXTRA_OUTPUT, which survived the
        // recreation.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void refusedPermissionOrCancelledCaptureCloses() {
        CameraActivity refused = start(false).get();
        // A denied CAMERA result must finish the activity with RESULT_CANCELED.
        refused.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        CameraActivity cancelled = start(true).get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // Starts without the permission so no capture launches during setup, then removes the
        // camera app before granting, so the granted callback finds no handler for the capture
        // intent.
        CameraActivity noCameraApp = start(false).get();
        shadowOf(noCameraApp.getPackageManager()).removeResolveInfosForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "camera.app");
        shadowOf(noCameraApp.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        noCameraApp.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(noCameraApp.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noCameraApp).getResultCode());
    }

    @Test
    public void snackbarCannotBeSwipedAway() {
        // Any activity from start serves as the context of the parent layout.
        Snackbar snackbar = Snackbar.make(new FrameLayout(start(false).get()), "x", Snackbar.LENGTH_INDEFINITE);
        assertFalse(new NonDismissibleBehavior().canSwipeDismissView(snackbar.getView()));
    }
}
