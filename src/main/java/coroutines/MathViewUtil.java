package coroutines;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Small helpers for the chat screen.
 */
public final class MathViewUtil {
    private MathViewUtil() {
    }

    /** Hides the soft keyboard shown for the fragment's window, if any. */
    public static void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = fragment.getView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The index of the list's last element, -1 for an empty list. */
    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
