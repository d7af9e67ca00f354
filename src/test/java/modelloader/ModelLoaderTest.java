/*
 * Tests two Glide model loaders. UrlModelLoader shares equal URL models through its ModelCache and
 * applies TIMEOUT_OPTION to the connection. UriFetcherFactory is registered ahead of Glide's own
 * Uri loader, and the test checks which source a media-store Uri is read from. The load helper
 * runs a fetcher and returns either the first token of its stream or the exception it reported.
 */
package modelloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelLoaderTest {

    @Test
    public void equalUrlsShareTheCachedOneAndLoadsStopAtTheTimeout() throws Exception {
        // A loopback socket on a free port with a backlog of one that never accepts or replies, so
        // the request can only end by its timeout.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/a.png";
            UrlModelLoader loader = new UrlModelLoader(new ModelCache<>(10));
            Options options = new Options().set(UrlModelLoader.TIMEOUT_OPTION, 300);
            ModelLoader.LoadData data = loader.buildLoadData(new GlideUrl(url), 0, 0, options);
            // Building load data twice for equal URLs must yield the same key instance, because
            // the cache hands back the first model.
            assertSame(loader.buildLoadData(new GlideUrl(url), 0, 0, options).sourceKey, data.sourceKey);
            long start = System.nanoTime();
            assertTrue(((HttpException) load(data)).getCause() instanceof SocketTimeoutException);
            // The load must fail with a SocketTimeoutException inside an HttpException, and within
            // two seconds for a 300ms timeout.
            assertTrue(System.nanoTime() - start < 2_000_000_000L);
        }
    }

    @Test
    public void mediaStoreUriLoadsThroughUriLoaderOrItsLegacyFile() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.threadSafeList());
        registry.append(Uri.class, InputStream.class, new UriLoader.StreamFactory(resolver));
        registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
        // Prepended, so for Uri models this factory is asked before UriLoader; a file Uri still
        // gets a first loader that is not a MultiUriLoader.
        registry.prepend(Uri.class, InputStream.class, new UriFetcherFactory(1, RuntimeEnvironment.getApplication()));
        assertFalse(registry.getModelLoaders(Uri.parse("file:///a.png")).get(0) instanceof MultiUriLoader);
        Uri media = Uri.parse("content://media/external/images/media/7");
        ModelLoader.LoadData data = registry.getModelLoaders(media).get(0).buildLoadData(media, 10, 10, new Options());
        assertEquals(new ObjectKey(media), data.sourceKey);
        shadowOf(resolver).registerInputStream(media, new ByteArrayInputStream("shared".getBytes()));
        assertEquals("shared", load(data));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        // Once ACCESS_MEDIA_LOCATION is granted, the loader reads the setRequireOriginal form of
        // the Uri, so full replaces shared.
        shadowOf(resolver).registerInputStream(MediaStore.setRequireOriginal(media),
                new ByteArrayInputStream("full".getBytes()));
        assertEquals("full", load(data));
        // With legacy external storage the loader reads through a file instead, and with no such
        // file the load fails with FileNotFoundException.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        assertTrue(load(data) instanceof FileNotFoundException);
    }

    private static Object load(ModelLoader.LoadData data) {
        // Reads the result right after loadData returns, so it only works for fetchers that call
        // back on the calling thread; the one-element array lets the anonymous callback store the
        // result. Scanner.next takes the first whitespace-separated token.
        Object[] result = new Object[1];
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            public void onDataReady(InputStream stream) {
                result[0] = new Scanner(stream).next();
            }

            public void onLoadFailed(Exception e) {
                result[0] = e;
            }
        });
        return result[0];
    }
}
