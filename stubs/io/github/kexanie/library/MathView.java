package io.github.kexanie.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the kexanie MathView library (a LaTeX renderer on a WebView, so a ViewGroup), with
 * the setDarkTextColor member the app's patched copy adds. It renders nothing: it shows the text
 * it is given as plain text in a TextView, whatever the engine.
 */
public class MathView extends FrameLayout {
    /** The rendering engines the library offers. */
    public static class Engine {
        public static final int KATEX = 0;
    }

    private final TextView textView;

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setEngine(int engine) {
    }

    /** Dark text for a light background, or light text for a dark one. */
    public void setDarkTextColor(boolean dark) {
        textView.setTextColor(dark ? Color.BLACK : Color.WHITE);
    }
}
