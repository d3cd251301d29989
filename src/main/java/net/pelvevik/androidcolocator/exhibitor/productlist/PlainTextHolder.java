/*
 * Shows a file message as its file name in a single text view. Factory.create picks the own or
 * other file layout from isOwn. bind sets the name and, only for received messages, the theme text
 * colour. A click on a received or sent message goes to onMessageSelected on the callbacks; any
 * other status is handed to the base holder's click handling.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class PlainTextHolder extends MessageViewHolder<FileMessage> {

    public static final Factory FACTORY = new Factory(null);

    private final TextView text;

    private final Callbacks callbacks;

    /**
     * This constructor is private; code outside the class reaches it through the marker
     * constructor that Factory uses.
     */
    private PlainTextHolder(View view, PlainTextHolder.Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.text = (TextView) view.findViewById(R.id.text);
    }

    public PlainTextHolder(View view, PlainTextHolder.Callbacks callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    @Override
    public void bind(FileMessage it, Coloring coloring) {
        Intrinsics.checkNotNullParameter(it, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(it, coloring);
        this.text.setText(it.getFileName());
        // No text colour is set here for messages that are not received.
        if (it.getStatus().isReceived()) {
            this.text.setTextColor(coloring.getTextColor());
        }
    }

    @Override
    protected PlainTextHolder.Callbacks getActions() {
        return callbacks;
    }

    @Override
    protected void onMessageClick(FileMessage item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Example: status SENT selects the file. A status outside RECEIVED and SENT returns right
        // after super.onMessageClick, so onMessageSelected is not called.
        if (!ArraysKt.contains(new MessageStatus[]{MessageStatus.RECEIVED, MessageStatus.SENT}, item.getStatus())) {
            super.onMessageClick(item);
            return;
        }
        this.getActions().onMessageSelected(item);
    }

    /**
     * Hooks for the host; onMessageSelected receives the file message whose bubble was clicked.
     */
    public interface Callbacks extends MessageActions {
        void onMessageSelected(FileMessage message);
    }

    public static final class Factory {

        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PlainTextHolder create(ViewGroup parent, boolean isOwn, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            int layoutId;
            if(isOwn){
                layoutId = R.layout.file_message_own;
            }else {
                layoutId = R.layout.file_message_other;
            }

            View view = MessageViewHolder.Companion.inflate(parent, layoutId, isOwn);
            return new PlainTextHolder(view, callbacks, (DefaultConstructorMarker)null);
        }
    }
}
