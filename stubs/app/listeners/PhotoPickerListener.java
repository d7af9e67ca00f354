package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the photo picker library's no-op dismiss callback (ChiliPhotoPicker is not
 * served): given to PhotoPickerDialog.listener, it does nothing when the picker closes.
 */
public final class PhotoPickerListener implements Function0<Unit> {
    public static final PhotoPickerListener INSTANCE = new PhotoPickerListener();

    private PhotoPickerListener() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
