package u.lib;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import chat.ai.MainApplication;

/**
 * Stand-in for the app's native library, which is not available. uHostMiddle returns the services'
 * base address, Base64-encoded as the caller expects: the system property "app.host" when it is
 * set, else the string resource named by the argument.
 */
public final class NativeLib {
    public static final NativeLib INSTANCE = new NativeLib();

    private NativeLib() {
    }

    public String uHostMiddle(String argument) {
        String host = System.getProperty("app.host");
        if (host == null || host.isEmpty()) {
            Context context = MainApplication.appContext;
            int id = context.getResources().getIdentifier(argument, "string", context.getPackageName());
            host = context.getString(id);
        }
        return Base64.encodeToString(host.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
