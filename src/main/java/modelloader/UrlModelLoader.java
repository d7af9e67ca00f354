package modelloader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;

public final class UrlModelLoader implements ModelLoader {
    /**
     * 2500 is the default timeout in milliseconds, under Glide's HttpGlideUrlLoader key.
     */
    public static final Option TIMEOUT_OPTION = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache modelCache;

    public UrlModelLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        // Every GlideUrl is accepted. A model of any other type throws ClassCastException.
        GlideUrl modelUrl = (GlideUrl) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        if (this.modelCache != null) {
            Object cached = this.modelCache.get(url, 0, 0);
            // ModelCache.get hands its lookup key back to the shared pool once done, so put takes a
            // fresh key.
            GlideUrl result = (GlideUrl) cached;
            if (result == null) {
                this.modelCache.put(url, 0, 0, url);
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
