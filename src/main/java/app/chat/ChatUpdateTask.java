/*
 * Coroutine body that rebuilds the chat list. It calls prepareList on the fragment, copies the
 * fragment's history into a new mutable list, gives that list to the adapter and has the adapter
 * redraw every row. invoke and create follow the suspend-lambda pattern and build a new task bound
 * to the same fragment for each run.
 */
package app.chat;

import chat.ui.ChatAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;

public final class ChatUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatFragment fragment;

    public ChatUpdateTask(ChatFragment chatFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh task is created for every call, then run with Unit as its input.
        return ((ChatUpdateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatUpdateTask(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayListMutableList;
        // Rethrows if the value passed in is a failure result; a normal run receives Unit.
        ResultKt.throwOnFailure(obj);
        int i = ChatFragment.REQUEST_CODE;
        ChatFragment chatFragment = this.fragment;
        chatFragment.prepareList();
        ArrayList arrayList = chatFragment.history;
        // The adapter receives the list from CollectionsKt.toMutableList, not the history field
        // itself.
        arrayListMutableList = (ArrayList) CollectionsKt.toMutableList((Collection) arrayList);
        ChatAdapter chatAdapter = chatFragment.adapter;
        // With no adapter yet, the copy is dropped and nothing is redrawn.
        if (chatAdapter != null) {
            chatAdapter.messages = arrayListMutableList;
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
