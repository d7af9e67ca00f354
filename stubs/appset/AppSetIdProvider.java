package appset;

import android.content.Context;

/**
 * Stand-in for Google Play services' app set ID store: the ID lives in the "app_set_id_storage"
 * SharedPreferences of context; persist records its last use, which restarts its expiry period.
 */
public final class AppSetIdProvider {
    public final Context context;

    public AppSetIdProvider(Context context) {
        this.context = context;
    }

    public static void persist(Context context) throws AppSetIdException {
        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                .putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
