/*
 * Each test draws a word into a PNG, returns it to the chat screen as its image picker's result,
 * and works the crop screen that opens in fragmentContainerViewTakePhoto. Confirming sends the
 * crop to the OCR endpoint, and ServiceStandIn flags set before picking decide whether text, an
 * error dialog or a no-connection dialog follows. Native graphics mode gives real pixels for
 * drawing, compressing and decoding.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import chat.ai.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ServiceStandIn;
import testsupport.Services;

/** A picked photo cropped in the chat screen and read by the OCR stand-in into the input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPhotoTest {
    private ActivityController<MainActivity> controller;
    private View root;

    @Before
    public void setUp() throws Exception {
        Services.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        root = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
    }

    @After
    public void tearDown() {
        controller.close();
    }

    @Test
    public void confirmedCropPutsRecognizedTextIntoInput() throws Exception {
        View crop = pickPhoto("HELLO");
        crop.findViewById(R.id.cropConfirm).performClick();
        // The actions bar hides as soon as the crop is confirmed, before the answer arrives.
        assertEquals(View.GONE, root.findViewById(R.id.chatActions).getVisibility());
        Services.waitFor(() -> input().getText().length() > 0);
        // The recognized text fills the input, and the send controls are restored.
        assertEquals("HELLO", input().getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.chatSend).getVisibility());
        String request = ServiceStandIn.requests.get(0);
        // The crop goes to /api/ocr as a JPEG Base64 data URL in the body's data field.
        assertTrue(request, request.startsWith("/api/ocr ") && request.contains("{\"data\":\"data:image/jpeg;base64,/9j/"));
    }

    @Test
    public void cancelledCropHidesActionsBarAndLeavesInput() throws Exception {
        input().setText("my question");
        View crop = pickPhoto("HELLO");
        crop.findViewById(R.id.cropCancel).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.chatActions).getVisibility());
        // Cancelling removes the crop fragment, and the text typed earlier is left alone.
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerViewTakePhoto));
        assertEquals("my question", input().getText().toString());
    }

    @Test
    public void failingServiceShowsTheErrorAndLeavesInput() throws Exception {
        ServiceStandIn.failing = true;
        input().setText("my question");
        pickPhoto("HELLO").findViewById(R.id.cropConfirm).performClick();
        Services.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // With the service failing, the dialog shows a general error and the earlier text is kept.
        assertEquals("Something went wrong", dialogMessage());
        assertEquals(View.GONE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals("my question", input().getText().toString());
    }

    @Test
    public void unreachableServiceShowsNoInternet() throws Exception {
        // With the service down, the dialog message differs from a failing service's, and the
        // input stays empty.
        ServiceStandIn.down = true;
        pickPhoto("HELLO").findViewById(R.id.cropConfirm).performClick();
        Services.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No internet connection", dialogMessage());
        assertEquals(View.GONE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals("", input().getText().toString());
    }

    private static String dialogMessage() {
        // Unlike the chat screen test's helper, this one does not idle first; each caller waits
        // for the dialog beforehand.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private TextView input() {
        return root.findViewById(R.id.chatInput);
    }

    /** Picks a drawn picture of the text as the system picker would hand it back; returns the crop screen. */
    private View pickPhoto(String text) throws Exception {
        // The picture is 800 by 800 and white, with bold 80 px text centred at x 400 on baseline
        // 430, so the word sits near the middle.
        Bitmap picture = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(picture).drawText(text, 400, 430, paint);
        File file = File.createTempFile("photo", ".png");
        // The temporary PNG is deleted when the JVM exits; PNG is lossless, so the quality value
        // of 100 has no effect.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        root.findViewById(R.id.chatPickPhoto).performClick();
        ShadowActivity activity = shadowOf(controller.get());
        // Clicking pick photo must start an activity for result that asks for any image with
        // ACTION_GET_CONTENT.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Feeds back the file's Uri as RESULT_OK, the same shape of result a picker returns.
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.chatActions).getVisibility());
        // The crop screen is the view of the fragment now held in fragmentContainerViewTakePhoto.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerViewTakePhoto).requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
