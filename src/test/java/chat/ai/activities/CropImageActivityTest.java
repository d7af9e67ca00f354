/*
 * Runs CropImageActivity on a real picture under native graphics. The activity reads the picture
 * from its static imageUri. Confirming writes the framed part as Base64 JPEG into
 * MathSolutionActivity.encodedImage and then starts that screen. Cancelling must finish without
 * starting anything or touching that static.
 */
package chat.ai.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /** Opens the crop screen on a 200x100 picture. */
    private static ActivityController<CropImageActivity> openPicture() throws Exception {
        // A plain white 200x100 picture is written to a temporary PNG, because the activity is
        // handed a Uri, not a Bitmap.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity.imageUri = Uri.fromFile(file);
        // The static is set before setup so the activity finds it when created; the looper is then
        // idled so posted loading and layout finish before any click.
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void confirmSendsTheFramedPartToTheSolutionScreen() throws Exception {
        try (ActivityController<CropImageActivity> controller = openPicture()) {
            CropImageActivity activity = controller.get();
            // Cleared first, so the assertions below can only see an image written by this click.
            MathSolutionActivity.encodedImage = null;
            activity.findViewById(R.id.cropConfirm).performClick();

            Intent solve = shadowOf(activity).getNextStartedActivity();
            assertEquals(MathSolutionActivity.class.getName(), solve.getComponent().getClassName());
            byte[] jpeg = Base64.decode(MathSolutionActivity.encodedImage, Base64.NO_WRAP);
            Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The frame is 0.4 of the shorter side.
            assertEquals(40, sent.getWidth());
            assertEquals(40, sent.getHeight());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void closeOnlyFinishes() throws Exception {
        try (ActivityController<CropImageActivity> controller = openPicture()) {
            MathSolutionActivity.encodedImage = null;
            controller.get().findViewById(R.id.cropCancel).performClick();
            assertTrue(controller.get().isFinishing());
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            assertNull(MathSolutionActivity.encodedImage);
        }
    }
}
