/*
 * Static helpers used across the app: null and equality checks that call straight into Kotlin's
 * Intrinsics, with several method names leading to the same check, plus string joining, a VPN test
 * on the active network, a coroutine launch whose mask picks the context, and the language list
 * parsed from a string-array resource. None of the helpers keeps any state of its own.
 */
package util.comparison;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.language.LanguageName;
import chat.ai.MainApplication;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * The app's null-check and small static helpers: the checks hand on to Kotlin's Intrinsics.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Same check as checkNotNullParameter: a null value throws, with name in the message.
     */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Same check as checkNotNullExpressionValue; a null value throws with the expression text in
     * the message.
     */
    public static void checkExpressionValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * This method and the next two always throw UninitializedPropertyAccessException naming the
     * property; none of them returns normally.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedPropertyAccess(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Appends value to prefix. */
    public static String concat(Object value, String prefix) {
        // The arguments are swapped relative to the result: it is prefix followed by value, so
        // concat(5, "n=") gives "n=5".
        return Intrinsics.stringPlus(prefix, value);
    }

    /** True while the active network runs through a VPN. */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager leaves capabilities null, which reports no VPN.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Launches block in scope; a zero context bit in mask keeps the given context. */
    public static Job launchTask(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        // Bit 0 of mask set means the launch adds nothing to the scope's own context: mask 1
        // ignores context, while mask 2 keeps it. The block is scheduled with default start.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** The languages the pickers offer, from the "Name|code" entries of R.array.language_list. */
    public static ArrayList<LanguageName> getLanguages() {
        ArrayList<LanguageName> languages = new ArrayList<>();
        for (String entry : MainApplication.appContext.getResources().getStringArray(R.array.language_list)) {
            // Each entry must contain '|': without one, indexOf gives -1 and substring throws.
            // Only the first bar splits, so "French|fr" gives name "French" and code "fr", and any
            // later bar stays in the code.
            int bar = entry.indexOf('|');
            languages.add(new LanguageName(entry.substring(0, bar), entry.substring(bar + 1)));
        }
        return languages;
    }
}
