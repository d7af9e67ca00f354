package app.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import chat.ai.activities.MainActivity;
import chat.ai.apis.gpt.api2.Message;

import java.util.concurrent.atomic.AtomicInteger;

import math.ai.chat.ai.math.assistant.solver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatUpdateTaskTest {

    @Test
    public void historyIsReloadedIntoTheList() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ChatFragment chat = (ChatFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            AtomicInteger changes = new AtomicInteger();
            chat.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    changes.incrementAndGet();
                }
            });
            chat.history.add(new Message("2+2?", "user"));
            chat.refreshMessages();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, changes.get());
            assertEquals(chat.history, chat.adapter.messages);
            assertNotSame(chat.history, chat.adapter.messages);
        }
    }
}
