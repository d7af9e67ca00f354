/*
 * Binds the views of two different screens into one set of fields, each screen through its own
 * constructor. Fields are typed as View, ViewGroup or Object so that both screens' widgets fit;
 * for example, content is a FrameLayout on the first screen and a MathView on the second. Readers
 * must know which constructor built an instance before casting a field to a concrete widget type.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.github.kexanie.library.MathView;

public final class ScreenBinding implements ViewBinding {

    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final ViewGroup content;

    @NonNull
    public final ViewGroup header;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ViewGroup panel;

    public final View footer;

    @NonNull
    public final View icon;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final RecyclerView list;

    /**
     * Holds an ImageReaderWrapper when built by the first constructor and a Toolbar when built by
     * the second.
     */
    public final Object imageReader;

    /**
     * Used for the coordinator-layout screen. emptyView is stored in icon and body in container,
     * not in fields of the same name.
     */
    public ScreenBinding(@NonNull final CoordinatorLayout rootView, @NonNull final View emptyView,
                         @NonNull final FrameLayout bottomBar, @NonNull final FrameLayout content,
                         @NonNull final CoordinatorLayout header, @NonNull final FrameLayout body, @NonNull final TextView title,
                         @NonNull final TextView subtitle, final FrameLayout footer, @NonNull final RecyclerView list,
                         @NonNull final ProgressBar loading, @NonNull final ConstraintLayout panel,
                         final ImageReaderWrapper imageReader) {
        this.rootView = rootView;
        this.icon = emptyView;
        this.bottomBar = bottomBar;
        this.content = content;
        this.header = header;
        this.container = body;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.list = list;
        this.loading = loading;
        this.panel = panel;
        this.imageReader = imageReader;
    }

    /**
     * Used for the linear-layout screen. Three MathViews fill content, header and container, panel
     * holds a RecyclerView, bottomBar holds a TextView, and the toolbar goes into imageReader.
     */
    public ScreenBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final MathView content,
                         @NonNull final TextView title, @NonNull final TextView subtitle,
                         @NonNull final MaterialButton footer, @NonNull final LinearProgressIndicator loading,
                         @NonNull final MathView header, @NonNull final MathView body, @NonNull final RecyclerView list,
                         @NonNull final LinearLayoutCompat icon, @NonNull final RecyclerView panel,
                         @NonNull final TextView bottomBar, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.loading = loading;
        this.header = header;
        this.container = body;
        this.list = list;
        this.icon = icon;
        this.panel = panel;
        this.bottomBar = bottomBar;
        this.imageReader = toolbar;
    }

    /**
     * Declared as ViewGroup because the root is a CoordinatorLayout or a LinearLayoutCompat,
     * depending on the constructor.
     */
    @Override
    @NonNull
    public ViewGroup getRoot() {
        return this.rootView;
    }
}
