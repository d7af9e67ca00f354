/*
 * Checks where LineHeightTextView takes its line height from: a textAppearance style, its own
 * lineHeight attribute, or nowhere when the theme disables it. The view helper builds the
 * attribute set as XML inflation would, and themed wraps the application in the given theme so
 * theme flags reach the view.
 */
package app.ui.text;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

/** Material's test style TestStyleWithLineHeight sets a 200px line height. */
@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    /**
     * Always sets TestStyleWithLineHeight as textAppearance; with ownLineHeight it also sets
     * lineHeight to an override dimen, which the tests expect to resolve to 100px.
     */
    private static LineHeightTextView view(Context context, boolean ownLineHeight) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight");
        if (ownLineHeight) {
            attrs.addAttribute(R.attr.lineHeight, "@dimen/material_text_view_test_line_height_override");
        }
        return new LineHeightTextView(context, attrs.build());
    }

    @Test
    public void lineHeightComesFromTextAppearance() {
        assertEquals(200, view(themed(R.style.AppTheme), false).getLineHeight());
        LineHeightTextView plain = new LineHeightTextView(themed(R.style.AppTheme), null);
        plain.setTextAppearance(plain.getContext(), R.style.TestStyleWithLineHeight);
        assertEquals(200, plain.getLineHeight());
    }

    @Test
    public void ownLineHeightWinsAndDisabledFlagIgnoresAppearance() {
        assertEquals(100, view(themed(R.style.AppTheme), true).getLineHeight());
        // Under TestThemeWithLineHeightDisabled the appearance's 200px is not applied, so only
        // inequality is asserted.
        assertNotEquals(200, view(themed(R.style.TestThemeWithLineHeightDisabled), false).getLineHeight());
        LineHeightTextView kept = view(themed(R.style.AppTheme), false);
        // An appearance without a line height must not reset the 200px taken from the first
        // appearance.
        kept.setTextAppearance(kept.getContext(), R.style.TestStyleWithoutLineHeight);
        assertEquals(200, kept.getLineHeight());
    }
}
