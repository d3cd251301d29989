/*
 * Binds one Chat to a row inflated from item_chat. The constructor looks up each child view once,
 * and bind fills them from the chat and sets both click listeners to the Callbacks given at
 * creation. create is the usual way to build a holder for a parent.
 */
package net.pelvevik.androidcolocator.chatlist;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * One conversation: picture, title, last message, time of the latest activity, unread count and,
 * while a video call is running in it, a button to join the call.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    private final Callbacks callbacks;
    private final ImageView picture;
    private final TextView title;
    private final TextView preview;
    private final TextView time;
    private final TextView unreadBadge;
    private final Button joinCallButton;

    public ChatViewHolder(View view, Callbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        // Looking the views up here keeps bind free of findViewById calls for each recycled row.
        this.picture = view.findViewById(R.id.chatPicture);
        this.title = view.findViewById(R.id.chatTitle);
        this.preview = view.findViewById(R.id.chatPreview);
        this.time = view.findViewById(R.id.chatTime);
        this.unreadBadge = view.findViewById(R.id.unreadBadge);
        this.joinCallButton = view.findViewById(R.id.joinCallButton);
    }

    public final void bind(Chat chat, Coloring coloring) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // A two-member channel shows the other member's picture, others the channel's own.
        ImageLoaderKt.loadImage(this.picture, chat.getPicture() != null ? chat.getPicture() : chat.getChannelPictureUrl(), R.drawable.avatar);
        this.title.setText(chat.getTitle());
        this.title.setTextColor(coloring.getTextColor());
        this.preview.setText(chat.getMessagePreview());
        // Seconds and nanos are zeroed so LocalTime.toString prints only hours and minutes;
        // 14:05:37.2 becomes "14:05", in the time's own zone.
        this.time.setText(chat.getLatestActivityAt().toLocalTime().withNano(0).withSecond(0).toString());
        this.unreadBadge.setText(String.valueOf(chat.getUnreadCount()));
        // The count text is always set, but the badge shows only for a count above zero.
        this.unreadBadge.setVisibility(chat.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        this.joinCallButton.setVisibility(chat.isVideoCallHappening() ? View.VISIBLE : View.GONE);
        // Both listeners are replaced on each bind, so a recycled row reports the chat it shows
        // now.
        this.itemView.setOnClickListener(view -> this.callbacks.onChatClick(chat));
        this.joinCallButton.setOnClickListener(view -> this.callbacks.onJoinCallClick(chat));
    }

    public static ChatViewHolder create(ViewGroup parent, Callbacks callbacks) {
        // Inflated without attaching; the RecyclerView adds the view.
        return new ChatViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_chat, false), callbacks);
    }

    public interface Callbacks {
        void onChatClick(Chat chat);

        void onJoinCallClick(Chat chat);
    }
}
