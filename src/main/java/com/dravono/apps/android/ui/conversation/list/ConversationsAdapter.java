/*
 * Binds the Conversation items held by BaseRecyclerAdapter to rows of item_conversation. Each bind
 * sets both the text and the visibility of every view, because a recycled holder still shows the
 * previous room's values. A click is turned into a position only when it happens, and that
 * position is passed to bindItem.
 */
package com.dravono.apps.android.ui.conversation.list;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Chat rooms of an event; tapping a room hands it to the item click listener.
 */
public final class ConversationsAdapter extends BaseRecyclerAdapter<Conversation, ConversationsAdapter.ConversationViewHolder> {

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_conversation, false));
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Conversation conversation = getItems().get(position);
        holder.name.setText(conversation.getName());
        holder.name.setTextColor(getLayoutConfig().getTextColor());
        holder.description.setText(conversation.getDescription());
        // Only a null description hides the line; an empty string keeps it visible but blank.
        holder.description.setVisibility(conversation.getDescription() == null ? View.GONE : View.VISIBLE);
        holder.unreadBadge.setText(String.valueOf(conversation.getUnreadCount()));
        // The badge is hidden at zero and shown for any positive count; for example, 3 shows "3".
        holder.unreadBadge.setVisibility(conversation.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        ImageLoaderKt.loadImage(holder.image, conversation.getImageUrl(), R.drawable.avatar);
        // getAdapterPosition is read at click time rather than using the bound position, because
        // items can move after binding without this holder being bound again.
        holder.itemView.setOnClickListener(view -> bindItem(holder.getAdapterPosition()));
    }

    static final class ConversationViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView description;
        final TextView unreadBadge;

        ConversationViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.conversationImage);
            this.name = view.findViewById(R.id.conversationName);
            this.description = view.findViewById(R.id.conversationDescription);
            this.unreadBadge = view.findViewById(R.id.unreadBadge);
        }
    }
}
