package app.math.ui;

import android.database.Cursor;

import app.layout.PanelBinding;
import app.settings.ui.SettingsFragment;
import app.util.AppUtils;

// One lambda class for several actions; kind selects which one runs.
public final class DeferredAction extends z3.i_2 implements y3.a_2 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 asks for the camera permission or starts the camera, kind 1 puts the language name
     * into the settings title, and any other kind calls the target's own invoke().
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
                try {
                    String languageName = AppUtils.getLanguageName(((SettingsFragment) o).Z());
                    PanelBinding panelBinding = ((SettingsFragment) o).binding;
                    if (panelBinding != null) {
                        panelBinding.title.setText(languageName);
                        return;
                    } else {
                        // throw null raises a NullPointerException, which the catch below prints,
                        // so a missing binding leaves the title unchanged.
                        r3.a_2.y("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ((y3.a_2) o).invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        p3.i_2 unit = p3.i_2.a;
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
                Cursor cursor = (Cursor) this.target;
                // Each call moves the cursor on by one row. It returns the cursor while rows
                // remain and null once they run out.
                return !cursor.moveToNext() ? null : cursor;
        }
    }
}
