package xml;

import android.app.Activity;

/**
 * Activity helpers.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Finishes the activity; a null activity is ignored. */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
