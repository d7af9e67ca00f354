/*
 * Glide ModelLoader that takes MediaStore Uris on API 29 and above and hands each load to a
 * MultiUriFetcher carrying both delegate loaders, the requested size, the options and the data
 * class to produce.
 */
package modelloader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.signature.ObjectKey;

public final class MultiUriLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader uriLoader;
    public final ModelLoader fileLoader;
    public final Class dataClass;

    public MultiUriLoader(Context context, ModelLoader uriLoader, ModelLoader fileLoader, Class dataClass) {
        // Keeping the application context stops the loader from holding a shorter-lived context
        // such as an Activity.
        this.appContext = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        // A model that is not a Uri throws ClassCastException.
        Uri uri = (Uri) obj;
        // Claims the Uri only on API 29 and above, and only when it is a MediaStore Uri.
        // Otherwise other loaders handle it.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The cache key is the Uri alone; width, height and options go only to the fetcher.
        return new LoadData(new ObjectKey(uri),
                new MultiUriFetcher(this.appContext, this.uriLoader, this.fileLoader, uri, width, height, options,
                        this.dataClass));
    }
}
