package drawing;

import static org.junit.Assert.*;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    @Test
    public void baseColorGivesThreeShadowAlphas() {
        ShadowRenderer renderer = new ShadowRenderer();
        assertEquals(0x44000000, renderer.fillPaint.getColor());
        renderer.applyBaseColor(0xFF336699);
        assertEquals(0x44336699, renderer.fillPaint.getColor());
        assertEquals(0x14336699, renderer.alphaMedium);
        assertEquals(0x00336699, renderer.alphaSmall);
        assertEquals(Paint.Style.FILL, renderer.cornerPaint.getStyle());
        assertTrue((renderer.cornerPaint.getFlags() & Paint.DITHER_FLAG) != 0);
    }
}
