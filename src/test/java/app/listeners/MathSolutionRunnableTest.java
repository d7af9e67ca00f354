package app.listeners;

import static chat.ai.activities.MathSolutionActivityTest.startWithPicture;
import static testsupport.Services.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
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

    /** Type 2 reads the action from customData; whatever it cannot read ends in the error path. */
    @Test
    public void badEnvelopeOrNoActionShowsTheError() throws Exception {
        MathSolutionActivity activity = startWithPicture(false);
        RecyclerView methods = activity.findViewById(R.id.methods);
        waitFor(() -> methods.getChildCount() == 1);
        TextView errorText = activity.findViewById(R.id.errorText);
        String[] customData = {
                "not json",
                "{\"previewText\":\"not json either\"}",
                "{}",
                "{\"previewText\":\"{}\"}",
                "{\"previewText\":\"{\\\"mathSolverResult\\\":{\\\"actions\\\":[]}}\"}",
        };
        for (String envelope : customData) {
            Dialog before = ShadowDialog.getLatestDialog();
            errorText.setVisibility(View.GONE);
            new MathSolutionRunnable(activity, "2+3=5", envelope).run();
            waitFor(() -> errorText.isShown() && ShadowDialog.getLatestDialog() != before);
            assertEquals(activity.getString(R.string.some_thing_went_wrong), errorText.getText().toString());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertNotSame(before, dialog);
            dialog.dismiss();
        }
    }
}
