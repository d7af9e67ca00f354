/*
 * Checks the alphas ShadowRenderer derives from a base color. For 0xFF336699 the RGB 336699 is
 * kept, with alpha 0x44 for the fill paint, 0x14 for alphaMedium and 0x00 for alphaSmall.
 */
package drawing;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    @Test
    public void baseColorGivesThreeShadowAlphas() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.applyBaseColor(0xFF336699);
        assertEquals(0x44336699, renderer.fillPaint.getColor());
        assertEquals(0x14336699, renderer.alphaMedium);
        assertEquals(0x00336699, renderer.alphaSmall);
    }
}
