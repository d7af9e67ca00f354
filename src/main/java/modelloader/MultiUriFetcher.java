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
 * Fetches a MediaStore Uri on API 29 and above. Where the app still has legacy external storage,
 * the file behind the Uri is loaded by fileLoader; otherwise the Uri itself, asking for the
 * original (location data kept) when ACCESS_MEDIA_LOCATION is granted, by uriLoader.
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
    private volatile DataFetcher<DataT> delegate;

    public MultiUriFetcher(Context context, ModelLoader<Uri, DataT> uriLoader, ModelLoader<File, DataT> fileLoader,
                           Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
        this.context = context.getApplicationContext();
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
        try {
            ModelLoader.LoadData<DataT> loadData = buildDelegateData();
            if (loadData == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            this.delegate = loadData.fetcher;
            if (this.cancelled) {
                cancel();
            } else {
                loadData.fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        DataFetcher<DataT> current = this.delegate;
        if (current != null) {
            current.cleanup();
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        DataFetcher<DataT> current = this.delegate;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public Class<DataT> getDataClass() {
        return this.dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    private ModelLoader.LoadData<DataT> buildDelegateData() throws FileNotFoundException {
        if (Environment.isExternalStorageLegacy()) {
            return this.fileLoader.buildLoadData(queryForFile(), this.width, this.height, this.options);
        }
        boolean originalAllowed = this.context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        Uri toLoad = originalAllowed ? MediaStore.setRequireOriginal(this.uri) : this.uri;
        return this.uriLoader.buildLoadData(toLoad, this.width, this.height, this.options);
    }

    private File queryForFile() throws FileNotFoundException {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = this.context.getContentResolver().query(this.uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to find a media store entry for: " + this.uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + this.uri);
            }
            return new File(path);
        }
    }
}
