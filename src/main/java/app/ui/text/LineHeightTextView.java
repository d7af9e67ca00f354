/*
 * Applies a line height when the theme's textAppearanceLineHeightEnabled flag is on, which it is
 * unless set to false. The constructor first looks for a line height among the view's own
 * attributes and, only if none is found, falls back to the text appearance named in those
 * attributes through applyLineHeight. setTextAppearance uses the same applyLineHeight path, so
 * later appearance changes also bring their line height.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * TextView that applies a line height read from its own attributes or from its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView
{
    public LineHeightTextView( Context context, AttributeSet attrs )
    {
        // Wraps the context so that a Material theme overlay in attrs applies before the
        // superclass reads the attributes.
        super( MaterialThemeOverlay.wrap( context, attrs, android.R.attr.textViewStyle, 0 ), attrs, android.R.attr.textViewStyle );
        Context themedContext = getContext();

        if( !MaterialAttributes.resolveBoolean( themedContext, R.attr.textAppearanceLineHeightEnabled, true ) )
        {
            return;
        }

        Resources.Theme theme = themedContext.getTheme();
        TypedArray a = theme.obtainStyledAttributes( attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0 );
        // indices of the line height attributes in the styleable array
        int[] lineHeightAttrIds = {1, 2};

        int lineHeight = -1;
        // Stops at the first index that yields a value, so index 1 wins over index 2 when both are
        // set; -1 means absent.
        for( int i = 0; i < lineHeightAttrIds.length && lineHeight < 0; i++ )
        {
            lineHeight = MaterialResources.getDimensionPixelSize( themedContext, a, lineHeightAttrIds[i], -1 );
        }
        // Recycled before the array is obtained a second time, since TypedArrays are pooled.
        a.recycle();

        boolean hasLineSpacing = lineHeight != -1;
        if( !hasLineSpacing )
        {
            a = theme.obtainStyledAttributes( attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0 );
            // -1 is the default returned when the view names no text appearance, and in that case
            // nothing more is applied.
            int textAppearanceId = a.getResourceId( 0, -1 );
            a.recycle();

            if( textAppearanceId != -1 )
            {
                applyLineHeight( textAppearanceId, theme );
            }
        }
    }

    /**
     * Function to apply the line height from the text-appearance styles
     */
    public void applyLineHeight( int textAppearanceId, Resources.Theme theme )
    {
        TypedArray a = theme.obtainStyledAttributes( textAppearanceId, R.styleable.MaterialTextAppearance );

        Context themedContext = getContext();
        // indices of the line height attributes in the styleable array
        int[] lineHeightAttrIds = {1, 2};

        int lineHeight = -1;
        for( int i = 0; i < lineHeightAttrIds.length && lineHeight < 0; i++ )
        {
            lineHeight = MaterialResources.getDimensionPixelSize( themedContext, a, lineHeightAttrIds[i], -1 );
        }

        a.recycle();

        // A value of 0 is still applied; only the -1 sentinel is skipped.
        if( lineHeight >= 0 )
        {
            setLineHeight( lineHeight );
        }
    }

    @Override
    public void setTextAppearance( Context context, int textAppearanceResId )
    {
        super.setTextAppearance( context, textAppearanceResId );
        // The flag is read from the passed context's theme, not from the context the view was
        // built with.
        if( MaterialAttributes.resolveBoolean( context, R.attr.textAppearanceLineHeightEnabled, true ) )
        {
            applyLineHeight( textAppearanceResId, context.getTheme() );
        }
    }
}
