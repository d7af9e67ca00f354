/*
 * Packs a target object and an integer kind into a Kotlin Function0, so one class can serve as
 * several zero-argument callbacks. invoke() sends kinds 0 to 2 through execute(), while any other
 * kind treats the target as a Cursor. The kind fixes what type the target must be, and a
 * mismatched pair fails with a ClassCastException only when invoked. MathCameraFragment builds
 * kind 0 instances for its examples sheet.
 */
package app.math.ui;

import android.database.Cursor;

import app.layout.PanelBinding;
import app.settings.ui.SettingsFragment;
import k2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.comparison.BindingUtils;

// One lambda class for several actions; kind selects which one runs.
public final class DeferredAction extends Lambda implements Function0 {
    /**
     * Final and read at every call, so an instance takes the same branch each time it runs.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 asks for the camera permission or starts the camera, kind 1 puts the theme name
     * into the settings theme label, and any other kind calls the target's own invoke().
     */
    public final void execute() {
        int i = this.kind;
        Object o = this.target;
        switch (i) {
            case 0:
                MathCameraFragment mathCameraFragment = (MathCameraFragment) o;
                int i2 = MathCameraFragment.DEFAULT_VALUE;
                if (!mathCameraFragment.hasCameraPermission()) {
                    mathCameraFragment.requestCameraPermission();
                    return;
                } else {
                    mathCameraFragment.startCamera();
                    return;
                }
            case 1:
                // Any Exception here, including the NullPointerException from throw null when the
                // binding is missing, is printed and swallowed, so the label just stays as it was.
                try {
                    String themeName = AppUtils.getThemeName(((SettingsFragment) o).requireContext());
                    PanelBinding panelBinding = ((SettingsFragment) o).binding;
                    if (panelBinding != null) {
                        panelBinding.title.setText(themeName);
                        return;
                    } else {
                        BindingUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Kind 2 lands here, as would any other kind passed straight to execute(), and the
            // target must then be a Function0.
            default:
                ((Function0) o).invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            default:
                // Cursor kinds advance one row per call: the cursor itself comes back while rows
                // remain, and null once moveToNext() fails, marking the end.
                Cursor cursor = (Cursor) this.target;
                return !cursor.moveToNext() ? null : cursor;
        }
    }
}
