package modelloader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Reads a media store picture for MultiUriLoader. While the app keeps legacy external storage the
 * picture is read from the file its entry names, through fileLoader; otherwise from the Uri,
 * through uriLoader, which is given the original (location kept) when the app may see locations.
 * The reading itself is done by the fetcher of the loader chosen.
 */
public final class MultiUriFetcher<DataT> implements DataFetcher<DataT> {
    private final Context context;
    private final ModelLoader<Uri, DataT> uriLoader;
    private final ModelLoader<File, DataT> fileLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class<DataT> dataClass;
    private volatile boolean cancelled;
    private volatile DataFetcher<DataT> chosen;

    public MultiUriFetcher(Context context, ModelLoader<Uri, DataT> uriLoader, ModelLoader<File, DataT> fileLoader,
                           Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
        this.context = context;
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super DataT> callback) {
        ModelLoader.LoadData<DataT> data;
        try {
            data = Environment.isExternalStorageLegacy()
                    ? fileLoader.buildLoadData(fileOf(uri), width, height, options)
                    : uriLoader.buildLoadData(uriToRead(), width, height, options);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        if (data == null) {
            callback.onLoadFailed(new IllegalArgumentException("No loader reads " + uri));
            return;
        }
        chosen = data.fetcher;
        // A cancel that came before the fetcher was chosen is passed on to it.
        if (cancelled) {
            chosen.cancel();
        } else {
            chosen.loadData(priority, callback);
        }
    }

    /** The original picture when the app holds ACCESS_MEDIA_LOCATION, else the Uri as given. */
    private Uri uriToRead() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return MediaStore.setRequireOriginal(uri);
        }
        return uri;
    }

    /** The file named in the entry's DATA column. */
    private File fileOf(Uri entry) throws FileNotFoundException {
        try (Cursor row = context.getContentResolver().query(entry, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            String path = row != null && row.moveToFirst() ? row.getString(0) : null;
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("No file stands behind " + entry);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        DataFetcher<DataT> fetcher = chosen;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher<DataT> fetcher = chosen;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class<DataT> getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
