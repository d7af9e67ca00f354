package ocrapi;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.util.ImageEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ServiceStandIn;
import testsupport.Services;

/** OcrTask's choice of callback when the OCR service gives back no text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTaskTest {

    @Test
    public void noTextGoesToFailNotToTextOrOffline() throws Exception {
        Services.start();
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        String picture = "data:image/jpeg;base64," + ImageEncoder.toBase64Jpeg(blank, 100);
        assertEquals(Arrays.asList("fail "), run(picture));
        ServiceStandIn.failing = true;
        assertEquals(Arrays.asList("fail "), run(picture));
    }

    /** Runs the task to its end; returns the callbacks it called, with their arguments. */
    @SuppressWarnings("unchecked")
    private static List<String> run(String picture) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        OcrTask task = new OcrTask(picture, text -> {
            calls.add("text " + text);
            return Unit.INSTANCE;
        }, message -> {
            calls.add("fail " + message);
            return Unit.INSTANCE;
        }, () -> {
            calls.add("offline");
            return Unit.INSTANCE;
        }, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
        return calls;
    }
}
