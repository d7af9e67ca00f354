/*
 * Captures one photo through the device's camera app and returns its content URI to the caller. On
 * first creation it makes a temporary JPEG in the cache's camera folder and turns it into a
 * FileProvider URI with the shared authority. It then either launches the camera or first asks for
 * the camera permission, and a granted permission leads to launchCamera. The capture result either
 * returns that URI with RESULT_OK or deletes the file, after which the activity finishes. The URI
 * is saved across recreation so the result can still be delivered.
 */
package lv.chi.photopicker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;

import picker.MathViewUtil;

public final class CameraActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public boolean hasCameraPermission;

    public Uri output;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED; // check camera permission
            // Only a fresh start creates the file and launches the camera. A recreated activity
            // just restores the saved URI and waits for the result.
            if (savedInstanceState == null) {
                final File tempDir = new File(this.getCacheDir(), "camera");
                tempDir.mkdirs();
                // If the folder cannot be used, this throws IOException, which the catch rethrows
                // unchanged.
                final File tempFile = File.createTempFile("tmp", ".jpg", tempDir);
                tempFile.deleteOnExit();
                final String authority = MathViewUtil.authority;
                // The authority must be set before this activity starts, or creation fails here.
                if (authority == null) {
                    throw new IllegalStateException("Authority is null. You probably forget to pass it to ChiliPhotoPicker.init()");
                }
                this.output = FileProvider.getUriForFile(this, authority, tempFile);
                if (this.hasCameraPermission) {
                    this.launchCamera();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                }
            } else {
                final Uri temp = savedInstanceState.getParcelable("output");
                if (temp != null) {
                    this.output = temp;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave onCreate without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is read again rather than taken from grantResults. A denial or any other
        // request code closes the activity through a back press.
        if (requestCode == 2 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            this.hasCameraPermission = true;
            this.launchCamera();
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent().setData(this.output));
            } else {
                // A cancelled or failed capture deletes the file behind the URI, so no empty file
                // remains.
                this.getContentResolver().delete(this.output, null, null);
            }
            this.finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output", this.output);
    }

    public final void launchCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, this.output);
        final ComponentName camera = intent.resolveActivity(this.getPackageManager());
        // Without a camera app the activity closes through a back press, as when the permission
        // is refused.
        if (camera == null) {
            onBackPressed();
            return;
        }
        // Write access to the URI is granted to the resolved camera package so that it can save
        // the photo there.
        this.grantUriPermission(camera.getPackageName(), this.output, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResultLogged(this, intent, 1);
    }

    /**
     * Logs the call, then starts the activity unless the intent is null.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Throws checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(x) to end control flow.
        throw (T) thrown;
    }
}
