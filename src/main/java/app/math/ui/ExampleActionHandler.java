/*
 * Function1 adapter whose kind picks the argument type and what invoke does with it, and two kinds
 * drive the math screens. Kind 0 turns a tapped example's drawable into a base64 JPEG, stores it
 * in the static MathSolutionActivity.encodedImage and opens that activity; kind 1 passes the first
 * picked image Uri to the camera fragment's crop step. The other kinds are small helpers that
 * format a collection element, call a Function0, prefix a line, cut a substring or resume a
 * continuation. The static image field is written before the activity starts, which is how the
 * image reaches that screen.
 */
package app.math.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import chat.ai.activities.MathSolutionActivity;
import chat.ai.models.math.api1MS.MathExample;

import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import util.comparison.BindingUtils;

/**
 * kind selects the behaviour and the target type: 0 MathExamplesFragment, 1 MathCameraFragment, 2
 * AbstractCollection, 3 Function0, 5 String, 6 CharSequence, any other value a Continuation.
 * kind 4 takes the default branch.
 */
public final class ExampleActionHandler extends Lambda implements Function1
{
    public final Object target;
    public final int kind;


    public ExampleActionHandler(Object target, int kind )
    {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super( 1 );
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke( Object p1 )
    {
        Unit unit = Unit.INSTANCE;

        switch( this.kind )
        {
        case 0:
            MathExample mathExample = (MathExample) p1;
            BindingUtils.checkNotNullParameter( mathExample, "mathExample" );
            MathExamplesFragment nth = (MathExamplesFragment) this.target;
            FragmentActivity a = nth.getActivity();
            // A detached sheet has no activity, so the tap is ignored and nothing is encoded.
            if( a != null )
            {

                int drawableId = mathExample.getSmallResDrawable();

                Context context = nth.context;
                BindingUtils.checkNotNullParameter( context, "context" );


                // encode the drawable as a base64 JPEG
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bmp = BitmapFactory.decodeResource( context.getResources(), drawableId );
                // JPEG at quality 100 keeps the most detail the format allows, and Base64.DEFAULT
                // wraps the encoded output with line breaks.
                bmp.compress( Bitmap.CompressFormat.JPEG, 100, baos );
                byte[] b = baos.toByteArray();
                String base64 = Base64.encodeToString( b, Base64.DEFAULT );

                BindingUtils.checkNotNullExpressionValue( base64, "base64" );
                // Static field shared with MathSolutionActivity; each tap overwrites the previous
                // image.
                MathSolutionActivity.encodedImage = base64;


                Intent intent = new Intent( a, MathSolutionActivity.class );
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6( a, intent );


            }

            return unit;

        case 1:
            ArrayList images = (ArrayList) p1;
            BindingUtils.checkNotNullParameter( images, "it" );
            MathCameraFragment target = (MathCameraFragment) this.target;
            // Only the first image is used; an empty list would throw IndexOutOfBoundsException
            // here.
            Object first = images.get( 0 );
            BindingUtils.checkNotNullExpressionValue( first, "it[0]" );
            Uri uri = (Uri) first;
            target.openCropActivity( uri );
            return unit;

        case 2:
            // Compares by identity, so only the collection itself prints as (this Collection),
            // which keeps a self-containing collection from recursing; any other element prints
            // through String.valueOf.
            return p1 == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf( p1 );

        case 3:
            BindingUtils.checkNotNullParameter( p1, "it" );
            return ( (Function0) this.target ).invoke();

        case 5:
            String line = (String) p1;
            BindingUtils.checkNotNullParameter( line, "line" );
            // For example, target "> " and line "x" give "> x".
            return (String) this.target + line;

        case 6:
            IntRange range = (IntRange) p1;
            BindingUtils.checkNotNullParameter( range, "it" );
            // The range is inclusive at both ends: target "hello" with 1..3 gives "ell".
            return StringsKt.substring( (CharSequence) this.target, range );

        default:
            Throwable error = (Throwable) p1;
            ( (Continuation) this.target ).resumeWith( unit );

            return unit;

        }
    }


    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);

    }
}
