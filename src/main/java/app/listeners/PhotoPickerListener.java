package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The photo picker's dismiss callback: nothing is done when the picker closes.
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
