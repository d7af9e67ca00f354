/*
 * Holds the paints, path and shared gradient stops used to draw a shadow; applyBaseColor turns one
 * color into three fading alpha variants and fills with the strongest.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public static final float[] threeStopPositions;
    public static final float[] fourStopPositions;
    public static final int[] threeStopColors = new int[3];
    public static final int[] fourStopColors = new int[4];
    public final Paint fillPaint;
    public final Paint blurPaint;
    public final Path shadowPath = new Path();
    public final Paint strokePaint = new Paint();
    public final Paint cornerPaint;
    public int alphaLarge;
    public int alphaMedium;
    public int alphaSmall;

    public ShadowRenderer() {
        this.fillPaint = new Paint();
        // -16777216 is opaque black (0xFF000000), giving 0x44000000, 0x14000000 and 0x00000000.
        this.applyBaseColor(-16777216);
        this.strokePaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint's settings now; later changes to blurPaint don't reach cornerPaint.
        this.cornerPaint = new Paint(this.blurPaint);
    }

    public final void applyBaseColor(int baseColor) {
        this.alphaLarge = ColorUtils.setAlphaComponent(baseColor, 68);
        this.alphaMedium = ColorUtils.setAlphaComponent(baseColor, 20);
        this.alphaSmall = ColorUtils.setAlphaComponent(baseColor, 0);
        this.fillPaint.setColor(this.alphaLarge);
    }

    static {
        threeStopPositions = new float[]{0.0f, 0.5f, 1.0f};
        // Two stops at 0 let the first two colors meet without a blend.
        fourStopPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }
}
