/*
 * Dialog button listener whose index picks both the payload type and the action: 0 requests camera
 * permission again on a MathCameraFragment, 1 opens the app details screen in system settings, and
 * any other index dismisses the dialog and runs a Function0 callback. CameraResultHandler builds
 * the first two for its permission-denied dialog.
 */
package app.math.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import chat.ai.activities.MathSolutionActivity;

import com.safedk.android.utils.Logger;

import kotlin.jvm.functions.Function0;

import util.comparison.BindingUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final Object payload;
    public final int index;


    public DialogClickListener(Object payload, int index )
    {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int i )
    {
        Intent intent;
        switch( this.index )
        {
        case 0:
            MathCameraFragment that = (MathCameraFragment) this.payload;
            int DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;
            BindingUtils.checkNotNullParameter( that, "this$0" );
            that.requestCameraPermission();
            return;

        case 1:
            MathCameraFragment that1 = (MathCameraFragment) this.payload;
            DEFAULT_VALUE = MathCameraFragment.DEFAULT_VALUE;

            BindingUtils.checkNotNullParameter( that1, "this$0" );
            intent = new Intent( "android.settings.APPLICATION_DETAILS_SETTINGS" );
            // The settings screen identifies the app by a package: URI built from this fixed
            // package name.
            Uri uri = Uri.fromParts( "package", "math.ai.chat.ai.math.assistant.solver", null );
            intent.setData( uri );

            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6( that1, intent );
            return;

        default:
            Function0 onOk = (Function0) this.payload;


            String base64 = MathSolutionActivity.encodedImage;

            BindingUtils.checkNotNullParameter( onOk, "$onOk" );
            // Dismissed before onOk runs, so the callback never sees this dialog showing.
            dialogInterface.dismiss();
            onOk.invoke();


        }
    }


    /**
     * Logs, drops a null intent, then starts the activity from the fragment.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);

    }
}
