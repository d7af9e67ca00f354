/*
 * Exercises the rating flow opened from the settings tab of MainActivity. The star count sets the
 * emoji, button, title and tip of RatingDialogFragment. Five stars opens the store listing,
 * falling back to the web listing. A low rating swaps the dialog for FeedbackDialogFragment, which
 * mails the typed feedback through a chooser. Dialogs are found by the tags rating and feedback,
 * and the main looper is idled after each click so posted transactions finish.
 */
package ratingdialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.settings.ui.SettingsFragment;

import chat.ai.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    /**
     * Kept after the first openRating, so later dialogs in the same test open from the same
     * activity and fragment manager.
     */
    private SettingsFragment settings;

    @Test
    public void starsChangeTheEmojiAndTexts() {
        RatingDialogFragment rating = openRating();
        assertTexts(rating, 2, R.drawable.lib_rate_emoji_star_2, R.string.lib_rate_btn_rate, R.string.lib_rate_oh_no, R.string.lib_rate_leave_feedback);
        assertTexts(rating, 5, R.drawable.lib_rate_emoji_star_5, R.string.lib_rate_btn_go_market, R.string.lib_rate_like_you, R.string.lib_rate_thanks_feedback);
        // Returning to zero stars after five checks that the texts go back to the unrated state
        // instead of keeping the last ones.
        assertTexts(rating, 0, R.drawable.lib_rate_emoji_star_0, R.string.lib_rate_btn_rate, R.string.lib_rate_dialog_tip, R.string.lib_rate_five_stars_confirm_tip);
    }

    @Test
    public void highRatingOpensTheStoreListingOrElseTheWebListing() {
        Application app = RuntimeEnvironment.getApplication();
        String market = "market://details?id=" + app.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        rateAndPress(openRating(), 5);
        assertEquals(market, shadowOf(app).getNextStartedActivity().getDataString());
        // With activity checks off, Robolectric records the store-app link even though no app
        // handles it, so only the started intent is checked.
        assertNull(manager().findFragmentByTag("rating"));

        // No store app answers the market link; a browser answers the web link.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        rateAndPress(openRating(), 5);
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(manager().findFragmentByTag("rating"));
    }

    @Test
    public void lowRatingAsksForFeedbackAndMailsIt() {
        Application app = RuntimeEnvironment.getApplication();
        rateAndPress(openRating(), 2);
        assertNull(manager().findFragmentByTag("rating"));
        FeedbackDialogFragment feedback = (FeedbackDialogFragment) manager().findFragmentByTag("feedback");
        assertTrue(feedback.requireDialog().isShowing());

        // An empty input must only show a toast, keeping the dialog open and starting no intent.
        feedback.feedbackButton.performClick();
        idle();
        assertEquals("Please enter your feedback!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.requireDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        feedback.feedbackInput.setText("More worked examples");
        feedback.feedbackButton.performClick();
        idle();
        // Valid feedback goes out as a SENDTO intent wrapped in a chooser, addressed to the
        // settings fragment's supportEmail with the typed text in its body, and the feedback
        // dialog is then removed.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{settings.supportEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("More worked examples"));
        assertNull(manager().findFragmentByTag("feedback"));
    }

    /**
     * The first call opens MainActivity and switches to the settings tab. Each call then presses
     * rate us, idles the looper and expects a showing RatingDialogFragment under the tag rating.
     */
    private RatingDialogFragment openRating() {
        if (settings == null) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigationSettings);
            idle();
            settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
        settings.requireView().findViewById(R.id.rateUs).performClick();
        idle();
        RatingDialogFragment rating = (RatingDialogFragment) manager().findFragmentByTag("rating");
        assertTrue(rating.requireDialog().isShowing());
        return rating;
    }

    /**
     * Sets the stars on the bar first, because the action button acts on the current rating, then
     * idles for the resulting transactions and intents.
     */
    private void rateAndPress(RatingDialogFragment rating, int stars) {
        rating.ratingBar.setRating(stars);
        rating.actionButton.performClick();
        idle();
    }

    /**
     * Setting the rating alone, with no click, must update the texts; the emoji is checked by the
     * drawable resource it was created from.
     */
    private static void assertTexts(RatingDialogFragment rating, int stars, int emoji, int button, int title, int tip) {
        rating.ratingBar.setRating(stars);
        assertEquals(rating.getString(button), rating.actionButton.getText().toString());
        assertEquals(rating.getString(title), rating.titleView.getText().toString());
        assertEquals(rating.getString(tip), rating.tipView.getText().toString());
        assertEquals(emoji, shadowOf(rating.emojiView.getDrawable()).getCreatedFromResId());
    }

    private FragmentManager manager() {
        return settings.requireActivity().getSupportFragmentManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
