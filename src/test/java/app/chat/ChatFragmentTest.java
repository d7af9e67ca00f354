/*
 * Drives the chat screen of MainActivity through its views: questions are typed into the input and
 * sent with a click, replies are read from the RecyclerView's message rows, and toasts and dialogs
 * are read through Robolectric shadows. Services.start runs before each activity is built, and UI
 * reads first drain the main looper so posted work has landed. Requests recorded by ServiceStandIn
 * are checked for path, key and JSON body.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.ai.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceStandIn;
import testsupport.Services;

/** A typed question on the chat screen of the launcher activity, answered by the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private ActivityController<MainActivity> controller;
    private View root;

    @Before
    public void setUp() throws Exception {
        Services.start();
        // setup takes the activity through create, start and resume; the idle after it lets the
        // fragment transaction commit before fragmentContainer is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        root = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
    }

    @After
    public void tearDown() {
        controller.close();
    }

    @Test
    public void typedQuestionsGetStreamedAnswersKeptAcrossTabs() {
        // Surrounding spaces are trimmed, so both the shown and the sent question are "Two plus
        // two".
        send("  Two plus two ");
        // Sending clears the input, and the spinner takes the send button's place until the answer
        // has arrived.
        assertEquals("", input().getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.chatSend).getVisibility());
        // waitFor polls until both the question row and the answer row appear.
        Services.waitFor(() -> shownMessages().size() == 2);
        assertEquals(Arrays.asList("Two plus two", "Two\nplus\ntwo"), shownMessages());
        assertEquals(View.GONE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.chatSend).getVisibility());
        assertFalse(controller.get().isFinishing());
        String request = ServiceStandIn.requests.get(0);
        // The request is logged as path, a key of 32 hex digits, an aibsg value of at least 100
        // Base64 characters, then the JSON body.
        assertTrue(request, request.matches("/api/chat key=[0-9a-f]{32} aibsg=[A-Za-z0-9+/=]{100,} \\{.*"));
        // The body holds only the trimmed question, as one user message.
        assertTrue(request, request.endsWith("{\"messages\":[{\"content\":\"Two plus two\",\"role\":\"user\"}]}"));

        // Only each line's leading "data:" is the stream's: the same text inside an answer stays.
        send("data:");
        Services.waitFor(() -> shownMessages().size() == 4);
        List<String> conversation = Arrays.asList("Two plus two", "Two\nplus\ntwo", "data:", "data:");
        assertEquals(conversation, shownMessages());

        BottomNavigationView navigation = controller.get().findViewById(R.id.bottomNavigation);
        // Leaving and returning to the chat tab rebuilds the fragment view, so root is looked up
        // again; the conversation must survive the switch.
        navigation.setSelectedItemId(R.id.navigationSettings);
        idle();
        navigation.setSelectedItemId(R.id.navigationChat);
        idle();
        root = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
        assertEquals(conversation, shownMessages());
    }

    @Test
    public void questionIsNotSentWhenEmptyOrWhileVpnIsOn() {
        // Whitespace-only input is refused with a toast, and nothing is sent.
        send("   ");
        assertEquals("Type your question", ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) root.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the active network as a VPN transport makes the screen refuse to send, keep the
        // typed text and add no rows.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);
        send("Is my VPN on");
        assertEquals("Please turn off your VPN to use the app.", dialogMessage());
        assertEquals("Is my VPN on", input().getText().toString());
        assertEquals(Collections.emptyList(), shownMessages());
    }

    @Test
    public void failingServiceShowsErrorAndPutsQuestionBack() {
        // With the service set to fail, the question returns to the input and the send controls
        // come back.
        ServiceStandIn.failing = true;
        send("Will this fail");
        Services.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Something went wrong", dialogMessage());
        assertEquals("Will this fail", input().getText().toString());
        assertEquals(Collections.emptyList(), shownMessages());
        assertEquals(View.GONE, root.findViewById(R.id.chatSpinner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.chatSend).getVisibility());
    }

    private TextView input() {
        return root.findViewById(R.id.chatInput);
    }

    private void send(String question) {
        input().setText(question);
        root.findViewById(R.id.chatSend).performClick();
    }

    /** The texts the conversation list shows, top to bottom. */
    private List<String> shownMessages() {
        // Drains the main looper first; only rows the RecyclerView has laid out as children are
        // read.
        idle();
        RecyclerView list = root.findViewById(R.id.chatRecycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.chatMessageTextView)).getText().toString());
        }
        return texts;
    }

    private static String dialogMessage() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the AlertDialog's message text view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        // Runs every task posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
