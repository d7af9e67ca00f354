/*
 * Handles clicks on the settings rows by switching on an action code fixed at construction and
 * acting through the owning SettingsFragment. Code 1 opens an email chooser addressed to the
 * fragment's supportEmail, 2 shows a rating dialog, 3 shares a store link, 4 shows a policy
 * dialog, 5 builds and shows a theme picker, 0 does nothing, and any other code opens the language
 * screen. Activity starts go through the two static helpers at the bottom, which log the call and
 * skip a null intent. Every branch except code 0 reads the fragment's context or activity at click
 * time, so the fragment must still be attached; the exception from a detached fragment is caught
 * only in branches 2, 4 and the default.
 */
package app.settings.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import chat.ai.activities.LanguageSettingActivity;

import chat.ai.MainApplication;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.safedk.android.utils.Logger;

import a0.ThemeCheckedListener;
import a0.ThemeDismissListener;

import app.layout.AccountBinding;

import ratingdialog.FeedbackLauncher;
import ratingdialog.RatingDialogFragment;

import math.ai.chat.ai.math.assistant.solver.R;

import app.math.ui.DeferredAction;

import t.PolicyDialogFragment;

import util.comparison.BindingUtils;

public final class SettingsClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch and is not range-checked, so 6, or any value above 5 or below 0,
     * takes the default branch.
     */
    public final int action;
    public final SettingsFragment fragment;
    @Override public final void onClick(View v) {
        switch (action) {
            // Code 0 (ACTION_NONE) only asserts that the fragment reference is non-null and
            // performs no action.
            case SettingsFragment.ACTION_NONE: {BindingUtils.checkNotNullParameter(fragment, "this$0");
                break;}
            case 1: {
                BindingUtils.checkNotNullParameter(fragment, "this$0");
                Context mContext = fragment.requireContext();
                String appName = fragment.getResources().getString(R.string.app_name);
                BindingUtils.checkNotNullExpressionValue(appName, "resources.getString(R.string.app_name)");
                // EXTRA_EMAIL takes an array, so the single recipient is wrapped in a one-element
                // array below.
                String To = fragment.supportEmail;
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setType("text/plain");
                // ACTION_SENDTO with mailto: data limits the choices to email handlers; the
                // subject is the app name and the body is empty.
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{To});
                email.putExtra(Intent.EXTRA_SUBJECT, appName);
                email.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // If no activity can take the chooser, the ActivityNotFoundException is caught
                    // and a short toast is shown instead of the screen crashing.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mContext, Intent.createChooser(email, mContext.getResources().getString(R.string.email_us)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.some_thing_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {BindingUtils.checkNotNullParameter(fragment, "this$0");
                try {
                    FragmentActivity activity = fragment.requireActivity();
                    // The dialog gets a FeedbackLauncher built on the fragment and is shown under
                    // the tag rating; any exception, such as requireActivity failing on a detached
                    // fragment, is printed and swallowed.
                    RatingDialogFragment ratingDialogFragment = new RatingDialogFragment(new FeedbackLauncher(fragment));
                    ratingDialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "rating");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;}
            case 3: {BindingUtils.checkNotNullParameter(fragment, "this$0");
                Context mContext = fragment.requireContext();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
                // Plain-text share whose body is the store listing link, offered through a chooser
                // titled with the share string.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=math.ai.chat.ai.math.assistant.solver");
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mContext, Intent.createChooser(intent, mContext.getResources().getString(R.string.share)));
                break;}
            case 4: {BindingUtils.checkNotNullParameter(fragment, "this$0");
                try {
                    FragmentActivity activity = fragment.requireActivity();
                    PolicyDialogFragment policyDialogFragment = new PolicyDialogFragment();
                    policyDialogFragment.show(activity.getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;}
            case 5: {BindingUtils.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                // Handed to the dismiss listener below, so it runs whenever the theme dialog is
                // dismissed.
                DeferredAction runOnDismiss = new DeferredAction(fragment, 1);
                // The dialog exists before its view is set, so ThemeCheckedListener can be given
                // the dialog it belongs to.
                AlertDialog themSel = new AlertDialog.Builder(activity).create();
                LayoutInflater inflater = activity.getLayoutInflater();
                AlertDialog finalThemSel = themSel;
                View dialogLayout = inflater.inflate(R.layout.view_themes, null, false);
                // id records the view being looked up, so when a lookup returns null the message
                // below names it; lookups go dark, light, group, system and stop at the first
                // missing one.
                int id = R.id.themeDark;
                MaterialRadioButton themeDarkInflate = (MaterialRadioButton) ViewBindings.findChildViewById(dialogLayout, R.id.themeDark);
                if (themeDarkInflate != null) {
                    id = R.id.themeLight;
                    MaterialRadioButton themeLightInflate = (MaterialRadioButton) ViewBindings.findChildViewById(dialogLayout, R.id.themeLight);
                    if (themeLightInflate != null) {
                        id = R.id.themeRadioGroup;
                        RadioGroup themeRadioGroupInflate = (RadioGroup) ViewBindings.findChildViewById(dialogLayout, R.id.themeRadioGroup);
                        if (themeRadioGroupInflate != null) {
                            id = R.id.themeSystem;
                            MaterialRadioButton themeSystemInflate = (MaterialRadioButton) ViewBindings.findChildViewById(dialogLayout, R.id.themeSystem);
                            if (themeSystemInflate != null) {
                                AccountBinding binding = new AccountBinding((LinearLayoutCompat) dialogLayout, themeDarkInflate, themeLightInflate, themeRadioGroupInflate, themeSystemInflate);
                                // Attached before the preselection below, so checking the current
                                // theme's button also passes through this listener.
                                themeRadioGroupInflate.setOnCheckedChangeListener(new ThemeCheckedListener(activity, finalThemSel));
                                // A themeMode other than -1, 1 or 2 leaves every button unchecked.
                                final int key = MainApplication.themeMode;
                                // -1 follows the system, 1 is light, 2 is dark
                                if (key != -1) {
                                    if (key != 1) {
                                        if (key == 2) ((MaterialRadioButton) binding.scopes).setChecked(true);
                                    } else {
                                        ((MaterialRadioButton) binding.name).setChecked(true);
                                    }
                                } else {
                                    ((MaterialRadioButton) binding.tag).setChecked(true);
                                }
                                try {Window window = finalThemSel.getWindow();
                                    // Color 0 is fully transparent, so only the inflated layout's
                                    // own background shows; a failure here is printed and the
                                    // dialog is still shown.
                                    if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                themSel.setOnDismissListener(new ThemeDismissListener(runOnDismiss));
                                AlertDialog themSel2 = themSel;
                                themSel2.setView((LinearLayoutCompat) binding.account);
                                // Touching outside cancels the dialog, which also dismisses it and
                                // so triggers runOnDismiss.
                                themSel2.setCanceledOnTouchOutside(true);
                                themSel.show();
                                // Only the path where all four views were found reaches this
                                // break; every other path falls through to the throw.
                                break;
                            }
                        }
                    }
                }
                // For example, a missing themeLight view gives a message ending in that view's
                // resource name; the NullPointerException is not caught here.
                String missingId = "Missing required view with ID: ".concat(dialogLayout.getResources().getResourceName(id));
                throw new NullPointerException(missingId);}
            default: {
                BindingUtils.checkNotNullParameter(fragment, "this$0");
                try {
                    FragmentActivity activity = fragment.requireActivity();
                    // When the user comes back from this screen, SettingsFragment.onResume
                    // refreshes the language label.
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, new Intent(activity, LanguageSettingActivity.class));
                } catch (Exception e) {e.printStackTrace(); }
                break;
            }
        }
    }
    public SettingsClickHandler(SettingsFragment fragment, int action) {this.action = action;this.fragment = fragment;}
    /**
     * Logs the call, does nothing for a null intent, and otherwise starts it from the given
     * context; an ActivityNotFoundException from startActivity reaches the caller.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Same as the Context helper, but starts the activity from the fragment, which needs the
     * fragment to be attached.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
