package modelloader;

import android.support.v4.media.session.i_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import loadoptions.Option;
import loadoptions.Options;

import model.LoadData;
import model.ModelKeyPool;
import model.ModelLoader;
import model.ModelUrl;

import java.util.ArrayDeque;

import cache.DiskCache;

public final class UrlModelLoader implements ModelLoader {
    /**
     * 2500 is the default timeout in milliseconds, under Glide's HttpGlideUrlLoader key.
     */
    public static final Option TIMEOUT_OPTION = Option.of(2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final i_2 modelCache;

    public UrlModelLoader(i_2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        // Every ModelUrl is accepted. A model of any other type throws ClassCastException.
        ModelUrl modelUrl = (ModelUrl) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        ModelUrl url = (ModelUrl) model;
        if (this.modelCache != null) {
            ModelKeyPool key = ModelKeyPool.obtain(url);
            DiskCache diskCache = (DiskCache) this.modelCache.b;
            Object cached = diskCache.get(key);
            // The lookup key goes back into the shared pool once get is done, so put takes a fresh
            // key.
            ArrayDeque pool = ModelKeyPool.POOL;
            synchronized (pool) {
                pool.offer(key);
            }
            ModelUrl result = (ModelUrl) cached;
            if (result == null) {
                diskCache.put(ModelKeyPool.obtain(url), url);
            } else {
                // Equal URLs resolve to the cached instance, so later loads share one object.
                url = result;
            }
        }
        // Without modelCache, no lookup is made and the url goes straight to the fetcher.
        return new LoadData(url, new HttpUrlFetcher(url, ((Integer) options.get(
                TIMEOUT_OPTION)).intValue()));
    }
}
