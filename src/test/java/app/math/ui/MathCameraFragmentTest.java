/*
 * Robolectric tests for the camera tab of MainActivity. Each test builds the activity into the
 * controller field, switches to the math tab through the bottom navigation and drains the main
 * looper; close() releases the activity after every test. Camera permission requests are caught as
 * started intents and answered by answer(), which grants or refuses and delivers a result shaped
 * like the system's. The tests cover the permission prompt and refusal dialog, view rebuilds,
 * saving a snapshot for cropping, the flash toggle and gallery picks; openCamera, idle and shown
 * are reused by the examples sheet test.
 */
package app.math.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import app.photo.picker.PhotoPickerDialog;
import chat.ai.activities.CropImageActivity;
import chat.ai.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.otaliastudios.cameraview.CameraEngineCalls;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Services;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathCameraFragmentTest {
    /**
     * Extra key under which the permission request carries the requested names and the reply
     * carries them back with the results.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Set by openCamera(); every test must call that method, since close() dereferences this
     * field.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.close();
    }

    /** Starts the launcher activity and opens its camera destination. */
    static MathCameraFragment openCamera(ActivityController<MainActivity> controller) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is switched.
        controller.setup();
        BottomNavigationView navigation = controller.get().findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigationMath);
        // Fragment transactions and posted work run only when the looper is drained, so the new
        // fragment exists only after this.
        idle();
        return (MathCameraFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null; nested child fragments are not searched.
     */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private MathCameraFragment openCamera() {
        controller = Robolectric.buildActivity(MainActivity.class);
        return openCamera(controller);
    }

    /** Answers the last permission request the way the system's permission screen would. */
    private void answer(boolean granted) {
        // The permission request is launched as an activity intent, so it is the last one started.
        Intent request = lastStarted();
        assertEquals(Manifest.permission.CAMERA, request.getStringArrayExtra(PERMISSION_NAMES)[0]);
        if (granted) {
            // Granting in the shadow application first makes the fragment's later permission
            // checks agree with the result delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // The reply echoes the request's names with one grant or deny code, matching the single
        // camera permission checked above.
        Intent result = new Intent().putExtra(PERMISSION_NAMES, request.getStringArrayExtra(PERMISSION_NAMES))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    private Intent lastStarted() {
        Intent last = null;
        // Drains the queue of started intents, so a later call sees only intents started after
        // this one; returns null if none were started.
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void permissionSheetTakePictureAsksAndGrantHidesAllowButton() {
        // Without camera permission the allow button shows and the examples sheet opens on its
        // own.
        MathCameraFragment fragment = openCamera();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.allowCameraPermission).getVisibility());
        MathExamplesFragment sheet = shown(controller.get(), MathExamplesFragment.class);
        assertTrue(sheet.getDialog().isShowing());

        // Take-picture closes the sheet and asks for the camera permission, which answer(true)
        // then grants.
        sheet.requireView().findViewById(R.id.takePicture).performClick();
        idle();
        assertNull(shown(controller.get(), MathExamplesFragment.class));
        answer(true);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.allowCameraPermission).getVisibility());
    }

    @Test
    public void rebuiltViewLeavesNoOldCameraOnTheFragment() {
        // Granted before opening, so the camera is running in the first view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MathCameraFragment fragment = openCamera();
        LifecycleRegistry lifecycle = (LifecycleRegistry) fragment.getLifecycle();
        // Switching tabs and back rebuilds the fragment's view; an equal observer count shows
        // nothing from the first view stays registered on the fragment's lifecycle.
        int observers = lifecycle.getObserverCount();
        BottomNavigationView navigation = controller.get().findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigationChat);
        idle();
        navigation.setSelectedItemId(R.id.navigationMath);
        idle();
        assertEquals(observers, lifecycle.getObserverCount());
    }

    @Test
    public void refusalDialogAsksAgainAndOpensAppSettings() {
        MathCameraFragment fragment = openCamera();
        // After one refusal the dialog's positive button asks again. A second refusal shows the
        // dialog anew, whose negative button opens this app's details page in system settings
        // while the allow button stays visible.
        fragment.requireView().findViewById(R.id.allowCameraPermission).performClick();
        answer(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        answer(false);

        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent settings = lastStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + controller.get().getPackageName()), settings.getData());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.allowCameraPermission).getVisibility());
    }

    @Test
    public void snapshotIsSavedAsPngAndOpenedInCropScreen() throws Exception {
        MathCameraFragment fragment = openCamera();
        // A 40 by 30 all-blue picture is encoded as JPEG and fed in as if the camera had taken it.
        Bitmap snapshot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        snapshot.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // Cleared first, so the wait below ends only on the newly saved picture.
        CropImageActivity.imageUri = null;
        CameraEngineCalls.pictureTaken(fragment.getBinding().cameraView, jpeg.toByteArray(), 40, 30);

        // Saving does not finish within this call, so the test polls until the crop screen's
        // static URI is set.
        Services.waitFor(() -> CropImageActivity.imageUri != null);
        Intent crop = lastStarted();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        File saved = new File(CropImageActivity.imageUri.getPath());
        assertTrue(saved.getName().endsWith(".png"));
        try (FileInputStream in = new FileInputStream(saved)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            assertEquals(40, picture.getWidth());
            assertEquals(30, picture.getHeight());
            int pixel = picture.getPixel(20, 15);
            // Loose colour bounds leave room for JPEG loss.
            assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50);
        }
    }

    @Test
    public void flashButtonTogglesTorchAndIcon() {
        MathCameraFragment fragment = openCamera();
        View flash = fragment.requireView().findViewById(R.id.flashImage);
        assertEquals(R.drawable.icon_flash_filled, shadowOf(fragment.getBinding().flashButton.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Flash.TORCH, fragment.getBinding().cameraView.getFlash());
        assertEquals(R.drawable.icon_flash_off_filled, shadowOf(fragment.getBinding().flashButton.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Flash.OFF, fragment.getBinding().cameraView.getFlash());
        assertEquals(R.drawable.icon_flash_filled, shadowOf(fragment.getBinding().flashButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pictureFromGalleryOpensInCropScreen() {
        Application application = RuntimeEnvironment.getApplication();
        // Grants read access and puts one image into the media store, so the picker lists exactly
        // one row.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "sum.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picture = application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        MathCameraFragment fragment = openCamera();
        fragment.requireView().findViewById(R.id.gallery).performClick();
        idle();
        PhotoPickerDialog picker = shown(controller.get(), PhotoPickerDialog.class);
        // The picker opens for a single picture and without a camera entry.
        assertFalse(picker.requireArguments().getBoolean("KEY_MULTIPLE"));
        assertFalse(picker.requireArguments().getBoolean("KEY_ALLOW_CAMERA"));
        ListView list = (ListView) picker.requireView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();

        Intent crop = lastStarted();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen gets the URI of the inserted picture, and the picker is closed.
        assertEquals(picture, CropImageActivity.imageUri);
        assertNull(shown(controller.get(), PhotoPickerDialog.class));
    }
}
