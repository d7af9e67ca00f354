/*
 * Computes hostConfig once during class initialization: a native call transforms an app-supplied
 * argument, and its result is Base64-decoded (flag 0, Base64.DEFAULT) and read as UTF-8.
 */
package ocrapi;

import android.content.Context;
import android.util.Base64;

import chat.ai.MainApplication;

import java.nio.charset.Charset;

import appinfo.AppUtils;

import u.lib.NativeLib;

import kotlin.text.Charsets;

public abstract class NativeConstants {
    public static final String hostConfig;

    static {
        Context context = MainApplication.appContext;
        byte[] byteData = Base64.decode(NativeLib.INSTANCE.uHostMiddle(AppUtils.getHostArgument()), 0);
        Charset charset = Charsets.UTF_8;
        hostConfig = new String(byteData, charset);
    }
}
