package chat.ai.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.math.ui.StepDetailSheet;
import app.util.ImageEncoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ServiceStandIn;
import testsupport.Services;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathSolutionActivityTest {

    @Test
    public void showsRecognizedProblemActionSolutionAndMethodThenCloses() throws Exception {
        MathSolutionActivity activity = startWithPicture(false);
        RecyclerView methods = activity.findViewById(R.id.methods);
        // The answer arrives asynchronously, so the test polls until the methods list is visible
        // with its single row before reading anything.
        Services.waitFor(() -> methods.getVisibility() == View.VISIBLE && methods.getChildCount() == 1);
        assertEquals(1, requests().size());
        assertSolveRequest(0);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertShows(activity.findViewById(R.id.mathOrigin), "2+3=5");
        assertShows(activity.findViewById(R.id.solutionContainer), null);
        assertEquals("Restate", ((TextView) activity.findViewById(R.id.actionName)).getText().toString());
        assertShows(activity.findViewById(R.id.mathSolution), "2+3=5");
        assertEquals("Restate the problem", ((TextView) methods.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertShows(activity.findViewById(R.id.methodsTitle), null);

        ArrayList<View> close = new ArrayList<>();
        // The toolbar's close button is found by its content description, which must match the
        // close string, and clicking it must finish the activity.
        activity.findViewById(R.id.toolbar).findViewsWithText(close, activity.getString(R.string.close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingMethodOpensSheetWithItsSubSteps() throws Exception {
        MathSolutionActivity activity = startWithPicture(false);
        RecyclerView methods = activity.findViewById(R.id.methods);
        Services.waitFor(() -> methods.getChildCount() == 1);
        methods.getChildAt(0).performClick();
        // The sheet is added through a fragment transaction, so the test waits until a fragment
        // with that tag exists.
        Services.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("StepDetailSheet") != null);
        StepDetailSheet sheet = (StepDetailSheet) activity.getSupportFragmentManager().findFragmentByTag("StepDetailSheet");
        assertTrue(sheet.getDialog().isShowing());
        View view = sheet.requireView();
        assertEquals("Restate the problem", ((TextView) view.findViewById(R.id.titleResolveDetailMethod)).getText().toString());
        RecyclerView steps = view.findViewById(R.id.recycleView);
        // The sheet's step list fills later as well; its one row shows the expression before the
        // step and the step text.
        Services.waitFor(() -> steps.getChildCount() == 1);
        assertShows(steps.getChildAt(0).findViewById(R.id.prevExpression), "2+3=5");
        assertShows(steps.getChildAt(0).findViewById(R.id.step), "Read the problem: 2+3=5");
    }

    @Test
    public void failureShowsErrorThenRetrySolvesTheSamePictureAgain() throws Exception {
        MathSolutionActivity activity = startWithPicture(true);
        // With failing set the request fails, and the test waits for a showing AlertDialog with
        // the generic error message.
        Services.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.some_thing_went_wrong),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TextView errorText = activity.findViewById(R.id.errorText);
        assertShows(errorText, null);
        assertEquals(activity.getString(R.string.some_thing_went_wrong), errorText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        View retry = activity.findViewById(R.id.retry);
        // Retry stays hidden while the dialog is up and appears only after the dialog's positive
        // button is pressed.
        assertEquals(View.GONE, retry.getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(retry, null);
        assertFalse(dialog.isShowing());

        // Clearing the flag lets the second request succeed; the click hides retry and the error
        // text at once, before the answer comes.
        ServiceStandIn.failing = false;
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.GONE, errorText.getVisibility());
        RecyclerView methods = activity.findViewById(R.id.methods);
        Services.waitFor(() -> methods.getChildCount() == 1);
        // Two requests in all, the failed one and the retry, and the retry carries the same
        // encoded picture.
        assertEquals(2, requests().size());
        assertSolveRequest(1);
        assertShows(activity.findViewById(R.id.mathOrigin), "2+3=5");
    }

    /** Starts the screen as the crop screen does: the cropped picture, as Base64 JPEG, in the static. */
    public static MathSolutionActivity startWithPicture(boolean failing) throws Exception {
        Services.start();
        ServiceStandIn.failing = failing;
        // Draws 2+3=5 in 96px bold black on white, the text the assertions later expect back as
        // the recognized problem, then encodes it at JPEG quality 70.
        Bitmap picture = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(96);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("2+3=5", 60, 135, paint);
        MathSolutionActivity.encodedImage = ImageEncoder.toBase64Jpeg(picture, 70);
        // Only create runs here, so the screen can be inspected before the rest of the lifecycle,
        // which the return line then runs in order.
        ActivityController<MathSolutionActivity> controller = Robolectric.buildActivity(MathSolutionActivity.class).create();
        // The request is on its way: the progress bar shows until the answer comes.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.loading).getVisibility());
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** The request reached api/solve with the picture handed over. */
    private static void assertSolveRequest(int index) {
        // A recorded request is the path, a space, then the JSON body; the body is parsed from the
        // first brace, and its data field must equal the encoded picture.
        String request = requests().get(index);
        assertTrue(request.startsWith("/api/solve "));
        JsonObject body = JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject();
        assertEquals(MathSolutionActivity.encodedImage, body.get("data").getAsString());
    }

    private static List<String> requests() {
        // The list is copied while holding its lock, so the assertions work on a snapshot that
        // threads still adding requests cannot change.
        synchronized (ServiceStandIn.requests) {
            return new ArrayList<>(ServiceStandIn.requests);
        }
    }

    private static void assertShows(View view, String text) {
        assertTrue(view.isShown());
        if (text != null) {
            // The MathView's first child is read as a TextView, and the $$ delimiters and
            // surrounding spaces are stripped before comparing, so $$2+3=5$$ matches 2+3=5.
            assertEquals(text, ((TextView) ((MathView) view).getChildAt(0)).getText().toString().replace("$$", "").trim());
        }
    }
}
