/*
 * Robolectric test that opens the solution screen and feeds MathSolutionRunnable two replies. A
 * reply with no solver result must leave the screen unchanged, while an empty action list must
 * show the error text and an alert dialog.
 */
package app.listeners;

import static chat.ai.activities.MathSolutionActivityTest.startWithPicture;
import static testsupport.Services.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import chat.ai.activities.MathSolutionActivity;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathSolutionRunnableTest {

    /** Type 2 reads the action from customData: no solver result is ignored, an empty action list is an error. */
    @Test
    public void noResultIsIgnoredAndEmptyActionsShowTheError() throws Exception {
        MathSolutionActivity activity = startWithPicture(false);
        RecyclerView methods = activity.findViewById(R.id.methods);
        // Waits until the method list holds its single first row, so the later count check
        // measures only what the runnables add.
        waitFor(() -> methods.getChildCount() == 1);
        TextView errorText = activity.findViewById(R.id.errorText);

        // The third argument is JSON whose previewText is itself a JSON string; here that string
        // is an empty object, so there is no mathSolverResult.
        new MathSolutionRunnable(activity, "2+3=5", "{\"previewText\":\"{}\"}").run();
        // Drains the main looper so any UI work posted by run() has happened before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(errorText.isShown());
        assertEquals(1, methods.getChildCount());

        // Same nesting, now with mathSolverResult present but its actions array empty.
        new MathSolutionRunnable(activity, "2+3=5", "{\"previewText\":\"{\\\"mathSolverResult\\\":{\\\"actions\\\":[]}}\"}").run();
        waitFor(() -> errorText.isShown() && ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.some_thing_went_wrong), errorText.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
    }
}
