/*
 * Routes clicks on the camera screen's controls to the owning MathCameraFragment, with action
 * choosing the behaviour: 0 takes a snapshot, 1 opens a single-image photo picker, 2 toggles the
 * torch, and any other value starts the camera or asks for permission first. One instance is made
 * per control, each holding the fragment and a fixed action code, so onClick only reads its two
 * final fields and works through the fragment's binding and permission methods.
 */
package app.math.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.os.BundleKt;

import com.otaliastudios.cameraview.controls.Flash;

import kotlin.Pair;

import app.layout.CameraBinding;
import app.listeners.PhotoPickerListener;
import app.photo.picker.PhotoPickerDialog;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class CameraClickListener implements View.OnClickListener
{
    public final MathCameraFragment owner;
    /**
     * Fixed at construction and picks the branch in onClick; values other than 0, 1 and 2 fall to
     * the camera start branch.
     */
    public final int action;


    public CameraClickListener( MathCameraFragment owner, int action )
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        switch( this.action )
        {


        case 0:
            MathCameraFragment that = this.owner;
            int DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            BindingUtils.checkNotNullParameter( that, "this$0" );

            // Skips the request while a capture is in progress, so a double tap does not start a
            // second snapshot while the first is still running.
            if( !that.getBinding().cameraView.isTakingPicture() )
            {
                that.getBinding().cameraView.takePictureSnapshot();
            }
            return;

        case 1:
            MathCameraFragment that1 = this.owner;
            DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            BindingUtils.checkNotNullParameter( that1, "this$0" );

            // The picker's result callback: ExampleActionHandler kind 1 takes the first picked Uri
            // and hands it to the fragment's crop step.
            ExampleActionHandler listener = new ExampleActionHandler( this.owner, 1 );
            PhotoPickerDialog dialog = new PhotoPickerDialog( listener );
            // The arguments ask for one image only, with no camera option inside the picker and
            // the light picker theme.
            dialog.setArguments( BundleKt.bundleOf( new Pair[] {
                    new Pair( "KEY_MULTIPLE", false ),
                    new Pair( "KEY_ALLOW_CAMERA", false ),
                    new Pair( "KEY_MAX_SELECTION", 1 ),
                    new Pair( "KEY_THEME", R.style.ChiliPhotoPicker_Light )
            } ) );

            dialog.show( that1.getParentFragmentManager(), "photo_picker" );
            // Sets the dialog's listener field to the shared PhotoPickerListener instance once the
            // dialog has been shown.
            dialog.listener = PhotoPickerListener.INSTANCE;


            return;
        case 2:
            that = this.owner;
            DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            BindingUtils.checkNotNullParameter( that, "this$0" );

            CameraBinding binding;

            // The button shows the icon for what the next tap does: turning the torch on swaps in
            // the flash-off icon, and turning it off swaps in the flash icon. Any mode other than
            // OFF, such as ON or AUTO, is treated as lit and goes to OFF.
            if( that.getBinding().cameraView.getFlash() == Flash.OFF )
            {
                binding = that.getBinding();
                Drawable offIcon = that.getResources().getDrawable( R.drawable.icon_flash_off_filled );
                binding.flashButton.setImageDrawable( offIcon );
                that.getBinding().cameraView.setFlash( Flash.TORCH );
            }
            else
            {
                binding = that.getBinding();

                Drawable onIcon = that.getResources().getDrawable( R.drawable.icon_flash_filled );
                binding.flashButton.setImageDrawable( onIcon );
                that.getBinding().cameraView.setFlash( Flash.OFF );
            }
            return;

        default:
            that = this.owner;
            DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            BindingUtils.checkNotNullParameter( that, "this$0" );

            // Without camera permission this tap only asks for it and does not start the camera.
            if( !that.hasCameraPermission() )
            {
                that.requestCameraPermission();
            }
            else
            {
                that.startCamera();
            }
        }


    }
}
