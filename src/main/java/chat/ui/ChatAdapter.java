/*
 * Adapter that shows a list of Message objects as chat cards in a RecyclerView. onCreateViewHolder
 * inflates item_chat, finds its card and text view, and wraps them in a SearchToolbarBinding held
 * by a ChatViewHolder. onBindViewHolder then writes the message text into that text view and tints
 * the card by row position. The adapter keeps the list it was given rather than a copy, and
 * getItemCount reads its size on each call.
 */
package chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import chat.ai.apis.gpt.api2.Message;

import java.util.ArrayList;
import java.util.List;

import app.layout.SearchToolbarBinding;
import util.comparison.BindingUtils;

import math.ai.chat.ai.math.assistant.solver.R;

public final class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    public final Context context;
    public List<Message> messages;

    /**
     * The list is checked for null under the name mList; context is not checked, yet it is later
     * used to resolve colors.
     */
    public ChatAdapter(Context context, ArrayList<Message> list) {
        super();

        BindingUtils.checkNotNullParameter(list, "mList");
        this.messages = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        BindingUtils.checkNotNullParameter(holder, "holder");
        Message message = this.messages.get(position);
        // The casts below expect toolbar to be the message text view and recyclerView to be the
        // card.
        SearchToolbarBinding binding = holder.binding;
        ((AppCompatTextView) binding.toolbar).setText(message.getContent());
        // Rows alternate colors: positions 0 and 2 get card_bg_color_1, and positions 1 and 3 get
        // card_bg_color.
        int bgColorRes = (position % 2 == 0) ? R.color.card_bg_color_1 : R.color.card_bg_color;
        ((AppCompatTextView) binding.toolbar).setTextIsSelectable(false);
        ((AppCompatTextView) binding.toolbar).post(() -> ((AppCompatTextView) holder.binding.toolbar).setTextIsSelectable(true));
        ((CardView) binding.recyclerView).setCardBackgroundColor(context.getResources().getColor(bgColorRes));
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingUtils.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        // missingId names the view currently being looked up, so the exception at the end reports
        // whichever lookup failed first.
        int missingId = R.id.chatMessageCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.chatMessageCard);
        if (cardView != null){
            LinearLayoutCompat toolbar = (LinearLayoutCompat) inflate;
            missingId = R.id.chatMessageTextView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.chatMessageTextView);
            if (appCompatTextView != null) {
                SearchToolbarBinding binding = new SearchToolbarBinding( toolbar, cardView, toolbar, appCompatTextView, 1);
                return new ChatViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
