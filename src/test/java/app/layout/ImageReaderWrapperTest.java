/*
 * Covers two roles of ImageReaderWrapper. The first is an image reader over a ByteBuffer, an
 * InputStream or a file descriptor, each made by a different constructor and checked on a real 30
 * by 20 JPEG. The second is a transcoder built from a bitmap-bytes and a GIF-bytes transcoder,
 * which turns a BitmapDrawable into bytes and gives null for other drawables.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageReaderWrapperTest {

    @Test
    public void eachReaderReadsTypeAndDecodesFromTheStart() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 30 by 20 bitmap compressed to JPEG gives both the in-memory bytes and the cached
        // file's content.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        // The ByteBuffer reader is made with kind 7, and the stream reader shares the LruArrayPool
        // with the descriptor reader.
        ImageReaderWrapper[] readers = {new ImageReaderWrapper(ByteBuffer.wrap(jpeg.toByteArray()), parsers, null, 7),
                new ImageReaderWrapper(pool, new ByteArrayInputStream(jpeg.toByteArray()), parsers),
                new ImageReaderWrapper(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, pool)};
        for (ImageReaderWrapper reader : readers) {
            // Decoding before reading the type, and again after it below, shows that each read
            // starts from the beginning of the data.
            assertEquals(30, reader.decode(new BitmapFactory.Options()).getWidth());
            assertEquals(ImageHeaderParser.ImageType.JPEG, reader.readImageType());
        }
        // Not kind 9: Robolectric's Os.lseek does not move the descriptor its rewinder rewinds.
        assertEquals(20, readers[0].decode(new BitmapFactory.Options()).getHeight());
        // The stream reader is decoded a second time after its type was read.
        assertEquals(20, readers[1].decode(new BitmapFactory.Options()).getHeight());
    }

    @Test
    public void transcodeTurnsBitmapDrawableIntoBytesAndNoOther() {
        // Built with kind 10 from a bitmap-bytes transcoder and a GIF-bytes transcoder; the
        // BitmapPoolAdapter keeps no bitmaps.
        ImageReaderWrapper transcoder = new ImageReaderWrapper(new BitmapPoolAdapter(), new BitmapBytesTranscoder(),
                new GifDrawableBytesTranscoder(), 10);
        BitmapDrawable picture = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888));
        byte[] jpeg = (byte[]) transcoder.transcode(new SimpleResource<>(picture), new Options()).get();
        // The bytes decode back to the 12 pixel width of the drawable's bitmap.
        assertEquals(12, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        // A drawable that is not a BitmapDrawable transcodes to null.
        assertNull(transcoder.transcode(new SimpleResource<>(new ColorDrawable()), new Options()));
    }
}
