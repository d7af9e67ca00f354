package app.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.n_2;

import decode.ByteBufferParser;
import decode.DecodeOptions;
import decode.DescriptorParser;

import resource.Resource;

import pool.ArrayPool;
import pool.BitmapPool;

import bitmap.BitmapResources;
import bitmap.BufferedStream;

import modelloader.ModelLoader;

import drawable.AnimatedDrawable;

import settings.ClientSettings;

import transcode.ResourceTranscoder;

import buffers.BufferPool;
import buffers.ByteBufferInputStream;
import buffers.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * One class serves several roles, chosen by kind: a view binding, a bitmap decoder, an image type
 * reader and a drawable transcoder. Each kind stores different types in source, secondary and
 * dataSource, so a field is only meaningful for the kind that set it.
 */
public final class ImageReaderWrapper implements ViewBinding, ResourceTranscoder {

    public final int kind;

    public final Object source;

    public final Object secondary;

    public final Object dataSource;

    public ImageReaderWrapper(Object rotator, Object allDrawables, Object drawable, int kind) {
        this.kind = kind;
        this.source = rotator;
        this.secondary = allDrawables;
        this.dataSource = drawable;
    }

    public final LinearLayoutCompat getView() {
        LinearLayoutCompat root;
        // Every branch casts source the same way. getView works only when source holds a
        // LinearLayoutCompat; otherwise it throws ClassCastException.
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

    public final Bitmap decode(final BitmapFactory.Options options) {
        switch (this.kind) {
            case 7:
                // Rewinding makes decoding start from the buffer's beginning even after a previous
                // read.
                final ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                return BitmapFactory.decodeStream(new ByteBufferInputStream(byteBuffer), null, options);
            case 8:
                final BufferedStream bufferedStream = (BufferedStream) ((n_2) this.source).b;
                // The stream is reset before each use, as readImageType also does, so the type
                // read and the decode each start from the same point.
                bufferedStream.reset();
                return BitmapFactory.decodeStream(bufferedStream, null, options);
            default:
                // Kind 9, and every other kind besides 7 and 8, decodes from the
                // ParcelFileDescriptor obtained through dataSource.
                final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ((n_2) this.dataSource).a();
                return BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
        }
    }

    /**
     * Field roles differ by kind. Kind 8 keeps the parsers in dataSource and the pool in
     * secondary. Other kinds keep the parsers in secondary and the pool in source.
     */
    public final ImageType readImageType() throws IOException {
        ImageType type;
        switch (this.kind) {
            case 7:
                final List parsers = (List) this.secondary;
                final ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                // A null buffer yields UNKNOWN without running any parser.
                if (byteBuffer == null) {
                    type = ImageType.UNKNOWN;
                } else {
                    type = com.bumptech.glide.d.s(parsers, new ByteBufferParser(byteBuffer, 0));
                }
                break;
            case 8:
                final List parsers2 = (List) this.dataSource;
                final BufferedStream bufferedStream = (BufferedStream) ((n_2) this.source).b;
                bufferedStream.reset();
                type = com.bumptech.glide.d.r((ArrayPool) this.secondary, bufferedStream, parsers2);
                break;
            default:
                final List parsers3 = (List) this.secondary;
                final n_2 rewinder = (n_2) this.dataSource;
                final ArrayPool pool = (ArrayPool) this.source;
                type = com.bumptech.glide.d.s(parsers3, new DescriptorParser(rewinder, pool));
                break;
        }
        return type;
    }

    @Override
    public final Resource transcode(final Resource resource, final DecodeOptions options) {
        final Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.secondary).transcode(BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(),
                    (BitmapPool) this.source), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((ResourceTranscoder) this.dataSource).transcode(resource, options);
        }
        return null;
    }

    /**
     * Kind 12 keeps the token in dataSource, the settings in source and the loader in secondary.
     */
    public ImageReaderWrapper(final String token, ClientSettings settings, final ModelLoader props) {
        this.kind = 12;
        this.dataSource = token;
        this.source = settings;
        this.secondary = props;
    }

    /**
     * Kind 8: the pool goes in secondary, the parsers in dataSource, and source is built from
     * transform and reader.
     */
    public ImageReaderWrapper(final ArrayPool reader, final BufferPool transform, final List parsers) {
        this.kind = 8;
        com.bumptech.glide.d.c(reader);
        this.secondary = reader;
        com.bumptech.glide.d.c(parsers);
        this.dataSource = (List) parsers;
        this.source = new n_2(transform, reader);
    }

    /**
     * Kind 9: the pool goes in source, the parsers in secondary, and the descriptor is wrapped
     * into dataSource.
     */
    public ImageReaderWrapper(final ParcelFileDescriptor allocator, final List callbacks, final ArrayPool limiter) {
        this.kind = 9;
        com.bumptech.glide.d.c(limiter);
        this.source = limiter;
        com.bumptech.glide.d.c(callbacks);
        this.secondary = (List) callbacks;
        this.dataSource = new n_2(allocator);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return getView();
    }
}
