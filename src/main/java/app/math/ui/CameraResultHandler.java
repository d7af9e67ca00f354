/*
 * Handles three callbacks for MathCameraFragment from one object: the camera permission request
 * result, a captured bitmap, and toolbar menu clicks. A granted permission leads to startCamera,
 * and a denied one to a non-cancellable dialog whose buttons ask again or open the system settings
 * through DialogClickListener. A ready bitmap is written to a PNG temp file, and its file Uri goes
 * to the fragment's openCropActivity, the same entry point the photo picker path uses.
 */
package app.math.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.otaliastudios.cameraview.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class CameraResultHandler implements ActivityResultCallback, BitmapCallback, Toolbar.OnMenuItemClickListener
{
    public final MathCameraFragment fragment;


    public CameraResultHandler( MathCameraFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult( Object object )
    {
        // The result is unboxed as a Boolean, so a null result would throw NullPointerException
        // here.
        boolean granted = (Boolean) object;
        int DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;

        MathCameraFragment that = this.fragment;

        BindingUtils.checkNotNullParameter( that, "this$0" );
        if( granted )
        {
            Log.i( "Permission: ", "Granted" );
            // Permission state is read again from the fragment rather than taken from the flag; if
            // it is still missing, the request is made once more.
            if( !that.hasCameraPermission() )
            {
                that.requestCameraPermission();
            }
            else
            {
                that.startCamera();
            }
        }
        else
        {
            Log.i( "Permission: ", "Denied" );
            // The explanation dialog only appears if the permission is still missing when the
            // denial arrives.
            if( !that.hasCameraPermission() )
            {
                String message = that.getResources().getString( R.string.camera_permission_message );
                BindingUtils.checkNotNullExpressionValue( message, "resources.getString(R.st…amera_permission_message)" );


                // Index 0 requests the permission again and index 1 opens the app details settings
                // screen, as handled in DialogClickListener.
                DialogClickListener okListener = new DialogClickListener( that, 0 );
                DialogClickListener settingsListener = new DialogClickListener( that, 1 );


                Context thisContext = that.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder( thisContext );
                builder.setMessage( message );
                builder.setPositiveButton( "OK", okListener );

                builder.setNegativeButton( that.getResources().getString( R.string.settings ), settingsListener );
                // Not cancellable, so the user must press OK or settings to leave the dialog.
                builder.setCancelable( false );

                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            }
        }
    }

    @Override
    public void onBitmapReady( Bitmap bitmap )
    {
        try
        {
            int DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            MathCameraFragment that = this.fragment;
            BindingUtils.checkNotNullParameter( that, "this$0" );
            // A null bitmap is ignored silently and no crop screen is opened.
            if( bitmap != null )
            {
                // Creates a uniquely named file in the default temp directory, so each capture
                // gets a new file.
                File tempFile = File.createTempFile( "tempic", ".png" );
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress( Bitmap.CompressFormat.PNG, 100, bytes );
                byte[] data = bytes.toByteArray();
                // try-with-resources closes the stream before the Uri is built, so the crop step
                // gets a complete file.
                try( FileOutputStream out = new FileOutputStream( tempFile ) )
                {
                    out.write( data );
                    out.flush();
                }
                Uri uri = Uri.fromFile( tempFile );
                BindingUtils.checkNotNullExpressionValue( uri, "fromFile(tempFile)" );
                that.openCropActivity( uri );
            }
        }
        catch( Throwable thrown )
        {
            // An IOException from creating or writing the file reaches the caller of onBitmapReady
            // unwrapped.
            throw sneakyThrow( thrown );
        }
    }

    @Override
    public boolean onMenuItemClick( MenuItem item )
    {
        int DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
        MathCameraFragment that = this.fragment;
        BindingUtils.checkNotNullParameter( that, "this$0" );
        if( item.getItemId() == R.id.menu_math_example )
        {
            that.showMathExamples();
        }
        // Returns false for every item, including the examples item, so the click is reported as
        // not consumed.
        return false;
    }

    // rethrows checked exceptions unchanged from a method that cannot declare them
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        throw (T) thrown;
    }
}
