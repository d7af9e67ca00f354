package com.scrcro.views;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import android.support.v4.media.DeferredTask;
import callback.Dispatchable;
import crop.CropRequest;

/**
 * Stand-in for the crop view of the SimpleCropView library, which is not served. It shows the
 * picture with a centred square frame whose side is initialFrameScale of the picture's shorter
 * side, and getCroppedBitmap() returns the part of the picture inside that frame.
 */
public class CropImageView extends AppCompatImageView {
    private static final int MAX_SIDE = 2048;

    /** Rotation applied to the next picture set, in degrees. */
    public float i;
    /** Rotation the loaded picture's exif data asks for, in degrees. */
    public float D;

    private float initialFrameScale = 1f;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the picture, turned by the view's rotation angle {@link #i}. */
    public static void c(CropImageView view, Drawable drawable) {
        if (view.i % 360 != 0 && drawable instanceof BitmapDrawable) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(view.i);
            Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            drawable = new BitmapDrawable(view.getResources(), turned);
        }
        view.setImageDrawable(drawable);
    }

    public void setInitialFrameScale(float scale) {
        this.initialFrameScale = scale;
        invalidate();
    }

    /** The library's save quality: this stand-in saves nothing, so it is not kept. */
    public void setCompressQuality(int quality) {
    }

    /** The part of the picture inside the frame, or null when no picture is set. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int side = Math.max(1, Math.round(Math.min(source.getWidth(), source.getHeight()) * initialFrameScale));
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }

    /**
     * Decodes the picture behind uri (shrunk to at most MAX_SIDE pixels a side) and reads its exif
     * rotation into D, then posts the library's set-picture task, which runs the callback.
     */
    public void load(Uri uri, Dispatchable callback) {
        if (uri == null) {
            return;
        }
        ContentResolver resolver = getContext().getContentResolver();
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("CropImageView", "Cannot load " + uri, e);
            return;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            D = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            D = 0;
        }
        if (bitmap != null) {
            new Handler(Looper.getMainLooper()).post(new DeferredTask(new CropRequest(this, callback), 6, bitmap));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        float half = Math.min(shown.width(), shown.height()) * initialFrameScale / 2;
        canvas.drawRect(shown.centerX() - half, shown.centerY() - half, shown.centerX() + half, shown.centerY() + half, framePaint);
    }
}
