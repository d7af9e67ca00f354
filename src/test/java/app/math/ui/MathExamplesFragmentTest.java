/*
 * Robolectric test that opens the examples sheet from the camera toolbar menu, checks its rows
 * against MathExample data in order, then taps the third one. The tap must start
 * MathSolutionActivity and leave a Base64 JPEG of the matching small example drawable in
 * MathSolutionActivity.encodedImage. The picture check compares the size and the centre pixel.
 */
package app.math.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import chat.ai.activities.MainActivity;
import chat.ai.activities.MathSolutionActivity;
import chat.ai.models.math.api1MS.MathExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathExamplesFragmentTest {

    @Test
    public void menuOpensTenExamplesAndTappingOneSolvesItsPicture() {
        // With camera permission already granted, opening the tab shows no sheet, so the sheet
        // checked later can only come from the menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            MathCameraFragment camera = MathCameraFragmentTest.openCamera(controller);
            assertNull(MathCameraFragmentTest.shown(controller.get(), MathExamplesFragment.class));
            Toolbar toolbar = camera.requireView().findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.menu_math_example, 0);
            MathCameraFragmentTest.idle();
            MathExamplesFragment sheet = MathCameraFragmentTest.shown(controller.get(), MathExamplesFragment.class);
            assertTrue(sheet.getDialog().isShowing());

            RecyclerView grid = sheet.requireView().findViewById(R.id.recycleView);
            List<String> titles = new ArrayList<>();
            // A RecyclerView lays out only rows near the visible area, so each position is
            // scrolled to and the looper drained before its row is read.
            for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
                grid.scrollToPosition(position);
                MathCameraFragmentTest.idle();
                View item = grid.getLayoutManager().findViewByPosition(position);
                titles.add(((TextView) item.findViewById(R.id.title)).getText().toString());
            }
            List<String> expected = new ArrayList<>();
            for (MathExample example : MathExample.Companion.data(controller.get())) {
                expected.add(example.getTitle());
            }
            // The data holds ten examples, and the titles must match them one for one, in order.
            assertEquals(10, expected.size());
            assertEquals(expected, titles);

            // Cleared, so the assertions below read the value set by this tap.
            MathSolutionActivity.encodedImage = null;
            // Position 2 is the third example, which is why it is compared with small_example_3.
            grid.scrollToPosition(2);
            MathCameraFragmentTest.idle();
            grid.getLayoutManager().findViewByPosition(2).performClick();
            Intent solve = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(MathSolutionActivity.class.getName(), solve.getComponent().getClassName());
            // The image is decoded from NO_WRAP Base64 into bytes and then into a bitmap.
            byte[] jpeg = Base64.decode(MathSolutionActivity.encodedImage, Base64.NO_WRAP);
            Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            Bitmap small = BitmapFactory.decodeResource(controller.get().getResources(), R.drawable.small_example_3);
            assertEquals(Arrays.asList(small.getWidth(), small.getHeight()), Arrays.asList(sent.getWidth(), sent.getHeight()));
            int pixel = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
            int colour = small.getPixel(small.getWidth() / 2, small.getHeight() / 2);
            // The summed channel difference at the centre must stay under 24, which leaves room
            // for JPEG loss but still catches a different picture.
            assertTrue(Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                    + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 24);
        }
    }
}
