/*
 * Click handler for the crop screen whose int type picks the action. Type 0 takes the cropped
 * bitmap from the crop view, stores it as a base64 JPEG in the static field
 * MathSolutionActivity.encodedImage, opens the solution screen and closes the crop screen. Any
 * other type only closes the crop screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.layout.CropLayoutBinding;
import app.util.ImageEncoder;
import chat.ai.activities.CropImageActivity;
import chat.ai.activities.MathSolutionActivity;

import com.safedk.android.utils.Logger;

import util.comparison.BindingUtils;

public final class ActivityClickListener implements View.OnClickListener{
    /**
     * 0 selects crop-and-continue; every other value selects close.
     */
    public final int type;
    public final CropImageActivity activity;

    public ActivityClickListener(CropImageActivity cropImageActivity, int i) {
        this.type = i;
        this.activity = cropImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CropImageActivity cropImageActivity = this.activity;
        switch (i) {
            case 0:
                Uri uri = CropImageActivity.imageUri;
                BindingUtils.checkNotNullParameter(cropImageActivity, "this$0");
                CropLayoutBinding cropLayoutBinding = cropImageActivity.binding;
                if (cropLayoutBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccessException("binding");
                    // Ends the branch for the compiler; if the helper above ever returned,
                    // throwing null would still raise a NullPointerException.
                    throw null;
                }
                Bitmap croppedBitmap = cropLayoutBinding.cropView.getCroppedBitmap();
                BindingUtils.checkNotNullExpressionValue(croppedBitmap, "croppedBitmap");
                // The intent below carries no extras, so this static field is the only thing that
                // carries the image to the next screen; 70 is the second argument handed to the
                // encoder.
                MathSolutionActivity.encodedImage = ImageEncoder.toBase64Jpeg(croppedBitmap, 70);
                startActivityLogged(cropImageActivity, new Intent(cropImageActivity, MathSolutionActivity.class));
                // Finishing after the start removes the crop screen, so going back from the
                // solution screen does not return here.
                cropImageActivity.finish();
                return;
            default:
                Uri uri2 = CropImageActivity.imageUri;
                BindingUtils.checkNotNullParameter(cropImageActivity, "this$0");
                cropImageActivity.finish();
                return;
        }
    }

    /**
     * Writes a fixed debug log line first, then starts the activity; a null intent is still logged
     * but is not started.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
