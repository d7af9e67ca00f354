package app.ui.styleable;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * Attribute arrays read by LineHeightTextView, in ascending id order: index 0 is
 * android:textAppearance, 1 is android:lineHeight and 2 is Material's lineHeight.
 */
public final class LineHeightAttrs
{
    public static final int[] ATTRS_FROM_SET = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight };

    public static final int[] ATTRS_FROM_STYLE = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight };
}
