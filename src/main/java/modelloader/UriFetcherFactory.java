package modelloader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import android.support.v4.media.c_2;

import java.io.InputStream;

public final class UriFetcherFactory extends c_2 {
    public UriFetcherFactory(int i, Context context) {
        // 1 selects InputStream. Any other value selects ParcelFileDescriptor.
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
