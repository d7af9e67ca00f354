/*
 * Selects the data class for MultiUriLoaderFactory: InputStream when i is 1, ParcelFileDescriptor
 * for every other value.
 */
package modelloader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class UriFetcherFactory extends MultiUriLoaderFactory {
    public UriFetcherFactory(int i, Context context) {
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
