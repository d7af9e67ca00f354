/*
 * Glide factory base: a subclass only fixes the data class. Build asks the registry for its Uri
 * and File loaders of that class and joins them, with the context, in a MultiUriLoader.
 */
package modelloader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

/**
 * Builds a MultiUriLoader for one data class, from the registry's Uri and File loaders of that
 * class.
 */
public abstract class MultiUriLoaderFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {
    private final Context context;
    private final Class<DataT> dataClass;

    protected MultiUriLoaderFactory(Context context, Class<DataT> dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader<Uri, DataT> build(MultiModelLoaderFactory multiFactory) {
        // Both loaders come from the registry handed to build, so they are whatever is registered
        // for Uri and File at that time.
        return new MultiUriLoader(this.context, multiFactory.build(Uri.class, this.dataClass),
                multiFactory.build(File.class, this.dataClass), this.dataClass);
    }

    /**
     * Only constructor fields are held, so teardown has nothing to release.
     */
    @Override
    public final void teardown() {
    }
}
