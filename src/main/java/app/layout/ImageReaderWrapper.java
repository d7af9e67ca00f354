/*
 * A multi-role holder whose integer kind decides what its three untyped fields contain and which
 * branch each method takes. As a view binding it returns its source field as the root. For Glide
 * image loading, kind 7 reads from a ByteBuffer, kind 8 from an InputStream wrapped in a rewinder,
 * and other kinds from a ParcelFileDescriptor rewinder. decode and readImageType both rewind
 * first, so the header can be read and the image decoded from the same source in either order. As
 * a transcoder it hands bitmap and GIF drawables on to two other transcoders.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import settings.ClientSettings;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageReaderWrapper implements ViewBinding, ResourceTranscoder {

    /**
     * Set once per instance: 8 and 9 by the typed constructors, 12 by the token constructor, and
     * any other value through the general constructor.
     */
    public final int kind;

    /**
     * Holds the root view for binding, a ByteBuffer for kind 7, an InputStreamRewinder for kind 8,
     * an ArrayPool for kind 9, ClientSettings for kind 12, and a BitmapPool for transcode.
     */
    public final Object source;

    /**
     * Holds the parser list for kinds 7 and 9, the ArrayPool for kind 8, the bitmap transcoder for
     * transcode, and the ModelLoader for kind 12.
     */
    public final Object secondary;

    /**
     * Holds the parser list for kind 8, the ParcelFileDescriptorRewinder for kind 9, the GIF
     * transcoder for transcode, and the token string for kind 12.
     */
    public final Object dataSource;

    public ImageReaderWrapper(Object rotator, Object allDrawables, Object drawable, int kind) {
        this.kind = kind;
        this.source = rotator;
        this.secondary = allDrawables;
        this.dataSource = drawable;
    }

    /**
     * Every case returns source cast to LinearLayoutCompat, so the result does not depend on kind.
     * A source of any other type throws ClassCastException.
     */
    public final LinearLayoutCompat getView() {
        LinearLayoutCompat root;
        switch (this.kind) {
            case 0:
                root = (LinearLayoutCompat) this.source;
                break;
            case 1:
                root = (LinearLayoutCompat) this.source;
                break;
            case 2:
                root = (LinearLayoutCompat) this.source;
                break;
            case 3:
                root = (LinearLayoutCompat) this.source;
                break;
            case 4:
                root = (LinearLayoutCompat) this.source;
                break;
            case 5:
                root = (LinearLayoutCompat) this.source;
                break;
            default:
                root = (LinearLayoutCompat) this.source;
                break;
        }
        return (root);
    }

    /**
     * Any kind other than 7 or 8 takes the default branch, which expects dataSource to be a
     * ParcelFileDescriptorRewinder.
     */
    public final Bitmap decode(final BitmapFactory.Options options) throws IOException {
        switch (this.kind) {
            case 7:
                final ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(byteBuffer), null, options);
            case 8:
                final RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.source).rewindAndGet();
                // reset moves the buffered stream back to its mark, so decoding starts at the
                // first byte even after a header read.
                bufferedStream.reset();
                return BitmapFactory.decodeStream(bufferedStream, null, options);
            default:
                final ParcelFileDescriptor parcelFileDescriptor = ((ParcelFileDescriptorRewinder) this.dataSource).rewindAndGet();
                return BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
        }
    }

    public final ImageType readImageType() throws IOException {
        ImageType type;
        switch (this.kind) {
            case 7:
                final List parsers = (List) this.secondary;
                final ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                // A null buffer yields UNKNOWN instead of being passed to the parsers.
                if (byteBuffer == null) {
                    type = ImageType.UNKNOWN;
                } else {
                    type = ImageHeaderParserUtils.getType(parsers, byteBuffer);
                }
                break;
            case 8:
                // For kind 8 the parser list sits in dataSource and the pool in secondary, the
                // reverse of the kind 9 layout.
                final List parsers2 = (List) this.dataSource;
                final RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.source).rewindAndGet();
                bufferedStream.reset();
                type = ImageHeaderParserUtils.getType(parsers2, bufferedStream, (ArrayPool) this.secondary);
                break;
            default:
                final List parsers3 = (List) this.secondary;
                final ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.dataSource;
                final ArrayPool pool = (ArrayPool) this.source;
                type = ImageHeaderParserUtils.getType(parsers3, rewinder, pool);
                break;
        }
        return type;
    }

    @Override
    public final Resource transcode(final Resource resource, final Options options) {
        // A BitmapDrawable's bitmap is wrapped with source as its pool and passed to secondary. A
        // GifDrawable resource goes unchanged to dataSource. Any other drawable gives null, which
        // callers must handle.
        final Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.secondary).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    (BitmapPool) this.source), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.dataSource).transcode(resource, options);
        }
        return null;
    }

    public ImageReaderWrapper(final String token, ClientSettings settings, final ModelLoader props) {
        this.kind = 12;
        this.dataSource = token;
        this.source = settings;
        this.secondary = props;
    }

    /**
     * Both null checks run before the fields are stored. The stream is wrapped together with the
     * pool so later reads can rewind it.
     */
    public ImageReaderWrapper(final ArrayPool reader, final InputStream transform, final List parsers) {
        this.kind = 8;
        Preconditions.checkNotNull(reader);
        this.secondary = reader;
        Preconditions.checkNotNull(parsers);
        this.dataSource = (List) parsers;
        this.source = new InputStreamRewinder(transform, reader);
    }

    public ImageReaderWrapper(final ParcelFileDescriptor allocator, final List callbacks, final ArrayPool limiter) {
        this.kind = 9;
        Preconditions.checkNotNull(limiter);
        this.source = limiter;
        Preconditions.checkNotNull(callbacks);
        this.secondary = (List) callbacks;
        this.dataSource = new ParcelFileDescriptorRewinder(allocator);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return getView();
    }
}
