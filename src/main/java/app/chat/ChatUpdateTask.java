package app.chat;

import chat.ui.ChatAdapter;
import collections.ListUtils;
import continuation.TaskContinuation;
import coroutines.TaskScope;
import functions.TwoArgCallback;
import result.VoidResult;
import suspend.SuspendTask;

import java.util.ArrayList;

/**
 * Task that reloads ChatFragment's history into the chat adapter.
 */
public final class ChatUpdateTask extends SuspendTask implements TwoArgCallback {
    public final ChatFragment fragment;

    public ChatUpdateTask(ChatFragment chatFragment, TaskContinuation continuation) {
        super(continuation);
        this.fragment = chatFragment;
    }

    @Override // functions.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        // A fresh task is created for every call, then run with VoidResult as its input.
        return ((ChatUpdateTask) create((TaskScope) obj, (TaskContinuation) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new ChatUpdateTask(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayListMutableList;
        com.bumptech.glide.d.C(obj);
        int i = ChatFragment.REQUEST_CODE;
        ChatFragment chatFragment = this.fragment;
        // prepareList runs before history is read.
        chatFragment.prepareList();
        ArrayList arrayList = chatFragment.history;
        // With an empty history the adapter keeps its previous list and is not notified.
        if (arrayList.isEmpty()) {
            return VoidResult.INSTANCE;
        }
        // The adapter receives the list from ListUtils.toMutableList, not the history field
        // itself.
        arrayListMutableList = ListUtils.toMutableList(arrayList);
        ChatAdapter chatAdapter = chatFragment.adapter;
        if (chatAdapter != null) {
            chatAdapter.messages = arrayListMutableList;
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        return VoidResult.INSTANCE;
    }
}
