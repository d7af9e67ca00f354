/*
 * One click listener class whose kind code decides both how target is cast and what the click
 * does: closing the examples sheet, forwarding to the native ad view, clearing a search field,
 * reloading, toggling password visibility, sending feedback, or acting on a star rating. The cast
 * happens inside each branch, so a target of the wrong type for its kind only fails with
 * ClassCastException when clicked. The rating and feedback branches chain together: a low rating
 * opens the feedback dialog, whose button then builds an email intent.
 */
package app.math.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.safedk.android.utils.Logger;

import app.settings.ui.SettingsFragment;
import app.ui.input.PasswordToggle;
import app.ui.input.Reloader;
import app.ui.input.SearchField;
import ratingdialog.FeedbackDialogFragment;
import ratingdialog.FeedbackLauncher;
import ratingdialog.RatingDialogFragment;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class ClickRouter implements View.OnClickListener
{
    public final Object target;
    /**
     * 0 examples sheet, 1 native ad, 2 search field, 3 reloader, 4 password toggle, 5 feedback
     * dialog, and any other value the rating dialog.
     */
    public final int kind;


    public ClickRouter( Object target, int kind )
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick( View v )
    {
        switch( this.kind )
        {
        case 0:
            MathExamplesFragment that = (MathExamplesFragment) this.target;
            BindingUtils.checkNotNullParameter( that, "this$0" );
            that.dismiss();
            // The sheet is dismissed before onOk runs, so the callback runs while the sheet is
            // already closing.
            that.onOk.invoke();
            return;

        case 1:
            MaxNativeAdView.b( (MaxNativeAd) target, v );
            return;

        case 2:
            Object target = this.target;
            EditText input = ( (SearchField) target ).input;
            // Without an input view nothing happens and onCleared is not called; a null Editable
            // still leads to onCleared.
            if( input != null )
            {
                Editable text = input.getText();
                if( text != null )
                {
                    text.clear();
                }

                ( (SearchField) target ).onCleared();
            }

            return;

        case 3:
            ( (Reloader) this.target ).reload();
            return;

        case 4:
            onClick4( v );
            return;

        case 5:
            onClick5( v );
            return;

        default:
            onClick6( v );
        }
    }

    private void onClick4( View v )
    {
        TextView field = ( (PasswordToggle) this.target ).editText;
        if( field != null )
        {
            // The cursor position is saved before the transformation method is switched, because
            // that switch can move the cursor, and restored afterwards; a cursor at 5 stays at 5.
            int selectionEnd = ( (PasswordToggle) target ).editText.getSelectionEnd();
            TextView editText = ( (PasswordToggle) target ).editText;
            // A field counts as masked when its current method is a PasswordTransformationMethod;
            // a masked field is shown in plain text, and any other field is masked.
            boolean isPassword = editText != null && ( editText.getTransformationMethod() instanceof PasswordTransformationMethod );

            if( isPassword )
            {
                ( (PasswordToggle) target ).editText.setTransformationMethod( null );
            }
            else
            {
                ( (PasswordToggle) this.target ).editText.setTransformationMethod( PasswordTransformationMethod.getInstance() );
            }

            // getSelectionEnd returns -1 when there is no selection, and then restoring is
            // skipped.
            if( selectionEnd >= 0 )
            {
                ( (PasswordToggle) target ).editText.setSelection( selectionEnd );
            }

            ( (PasswordToggle) target ).refresh();
        }
    }

    private void onClick5( View v )
    {
        FeedbackDialogFragment target1 = (FeedbackDialogFragment) this.target;
        String inputText = target1.feedbackInput.getText().toString();

        // Three outcomes: the feedback button with text sends an email and dismisses; the feedback
        // button with empty text shows a toast and keeps the dialog open; any other view just
        // dismisses. Only the length is checked, so whitespace counts as text.
        if( v.getId() == R.id.lib_feedback_button && inputText.length() > 0 )
        {
            // The mailto: data URI targets email apps, and the recipient is the dialog's
            // feedbackTag.
            Intent intent = new Intent( android.content.Intent.ACTION_SENDTO );
            intent.setType( "text/plain" );
            intent.setData( Uri.parse( "mailto:" ) );
            intent.putExtra( Intent.EXTRA_EMAIL, new String[] {target1.feedbackTag} );
            intent.putExtra( Intent.EXTRA_SUBJECT, target1.getString( R.string.app_name ) + " App Rating...!" );
            intent.putExtra( Intent.EXTRA_TEXT, "Feedback: " + inputText );


            Context context = target1.getActivity();
            Intent chooser = Intent.createChooser( intent, "Send email" );
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6( context, chooser );


        }
        else if( v.getId() == R.id.lib_feedback_button )
        {
            Toast.makeText( target1.getActivity(), "Please enter your feedback!", 0 ).show();
            return;
        }

        target1.dismiss();
    }

    private void onClick6(View v )
    {
        RatingDialogFragment target1 = (RatingDialogFragment) this.target;

        // Ratings of 4 or more go to the store listing, ratings above 0 but below 4 open feedback,
        // and a rating of 0 does nothing and leaves the dialog open.
        if( target1.ratingBar.getRating() >= 4 )
        {
            Context c = target1.getActivity();
            String packageName = c.getPackageName();

            // The store app URI is tried first; if no activity handles it, the same listing opens
            // as a web page.
            try
            {
                Intent marketLauncher = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) );
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6( target1, marketLauncher );

            }
            catch( ActivityNotFoundException e )
            {
                Intent marketLauncher = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName ) );
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6( target1, marketLauncher );


            }

            target1.dismiss();
        }
        else if( target1.ratingBar.getRating() > 0 )
        {
            // Feedback only opens when a launcher is set; without one the click is ignored and the
            // dialog stays open.
            FeedbackLauncher marketLauncher = target1.marketLauncher;
            if( marketLauncher != null )
            {
                target1.dismiss();
                // The launcher's fragment is cast to SettingsFragment, whose supportEmail becomes
                // the feedback recipient.
                SettingsFragment tempSettingFragment = (SettingsFragment) marketLauncher.fragment;
                int ACTION_NONE = SettingsFragment.ACTION_NONE;


                BindingUtils.checkNotNullParameter( tempSettingFragment, "this$0" );
                new FeedbackDialogFragment( tempSettingFragment.supportEmail ).show( tempSettingFragment.requireActivity().getSupportFragmentManager(), "feedback" );

            }


        }

    }


    /**
     * Logs a fixed trace line and then starts the activity; a null intent is dropped silently
     * after logging.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);

    }

    /**
     * Same as the Context variant, but it starts through the fragment, which throws
     * IllegalStateException if the fragment is not attached.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);

    }
}
