package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import chat.ai.apis.gpt.api2.Message;
import chat.ui.ChatAdapter;

import java.util.ArrayList;

import app.layout.SearchBinding;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import util.comparison.BindingUtils;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * Chat screen: the conversation list, the question input with its send icon, and a photo pick whose
 * picture is cropped in the actions bar and read by the OCR service into the input.
 */
public final class ChatFragment extends Fragment {
    /** Request code of the photo pick. */
    public static final int REQUEST_CODE = 100;

    public SearchBinding binding;
    public final ArrayList<Message> history = new ArrayList<>();
    public ChatAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat, container, false);
        binding = new SearchBinding((ConstraintLayout) root, root.findViewById(R.id.chatCard),
                root.findViewById(R.id.fragmentContainerViewTakePhoto), root.findViewById(R.id.chatInput),
                root.findViewById(R.id.chatSpinner), root.findViewById(R.id.chatProgressBar),
                root.findViewById(R.id.chatRecycler), root.findViewById(R.id.chatSend),
                root.findViewById(R.id.chatActions));
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        prepareList();
        binding.icon.setOnClickListener(new ActionClickListener(this, 0));
        // Taps outside the input close it.
        binding.getRoot().setOnClickListener(new ActionClickListener(this, 1));
        binding.card.setOnClickListener(new ActionClickListener(this, 2));
        // A tap around the crop screen hides the actions bar.
        binding.actions.setOnClickListener(new ActionClickListener(this, 3));
        root.findViewById(R.id.chatPickPhoto).setOnClickListener(view -> pickPhoto());
        refreshMessages();
        return root;
    }

    /** Opens the system picker for a photo; the result comes back in onActivityResult. */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Shows the picked photo in the crop screen.
            new ResponseHandler(this, 4).invoke(data.getData());
        }
    }

    /** Shows the message in a dialog; a null message shows the generic error text. */
    public void showError(String message) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message != null ? message : context.getString(R.string.some_thing_went_wrong))
                .setPositiveButton(R.string.ok, new DismissClickListener())
                .show();
    }

    /** Reloads the history into the list, on the main thread. */
    public void refreshMessages() {
        BindingUtils.launchTask(GlobalScope.INSTANCE, Dispatchers.getMain(), new ChatUpdateTask(this, null), 2);
    }

    /** Scrolls the input back to its first line once it is closed. */
    public void collapseInput() {
        if (binding == null) {
            BindingUtils.throwUninitializedPropertyAccess("binding");
        }
        binding.searchInput.setSelection(0);
    }

    /** Leaves the loading state. */
    public void resetUi() {
        new UiRunnable(this, 1).run();
    }

    /** Creates the chat adapter on first use and sets it on the list. */
    public void prepareList() {
        if (adapter == null) {
            adapter = new ChatAdapter(requireContext(), history);
            adapter.registerAdapterDataObserver(new ItemCountObserver(this));
        }
        if (binding != null && binding.recycler.getAdapter() != adapter) {
            binding.recycler.setAdapter(adapter);
        }
    }
}
