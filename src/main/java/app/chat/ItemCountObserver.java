/*
 * Scrolls the chat list whenever the adapter reports a full data change, smooth-scrolling the
 * recycler to the position given by the adapter's item count. Any exception, including the one for
 * a missing binding, is caught and only logged.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import chat.ui.ChatAdapter;
import util.comparison.BindingUtils;
import app.layout.SearchBinding;

public final class ItemCountObserver extends RecyclerView.AdapterDataObserver {
    public final ChatFragment fragment;

    public ItemCountObserver(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        ChatFragment chatFragment = this.fragment;
        try {
            ChatAdapter chatAdapter = chatFragment.adapter;
            // With no adapter, nothing scrolls.
            if (chatAdapter != null) {
                int itemCount = chatAdapter.getItemCount();
                SearchBinding searchBinding = chatFragment.binding;
                if (searchBinding != null) {
                    searchBinding.recycler.smoothScrollToPosition(itemCount);
                } else {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
