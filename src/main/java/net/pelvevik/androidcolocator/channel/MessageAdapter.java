/*
 * Feeds a RecyclerView with chat items: headers, a loading placeholder and several kinds of
 * message. getItemViewType packs two facts into one int: a small kind code in the low bits and,
 * for messages with a status, a marker in the high bits chosen by whether the message was
 * received. onCreateViewHolder unpacks that int to pick a holder and to set its own flag.
 * onBindViewHolder then casts the holder by the item's class and binds the item with the adapter's
 * layout config. findHeaderFrom scans forward from a position for the next Header.
 */
package net.pelvevik.androidcolocator.channel;

import com.dravono.apps.android.confex.R;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.productlist.PlainTextHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.ImageMessageHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.ButtonMessageHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.MentionMessageHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.MessageDividerHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.TextMessageHolder;
import net.pelvevik.androidcolocator.exhibitor.productlist.ExhibitorProductViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.Header;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.LoadingSection;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.PollMessage;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.messages.SystemMessage;
import net.pelvevik.androidcolocator.messages.TextMessage;
import net.pelvevik.androidcolocator.messages.VideoCallMessage;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.PlainTitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MessageAdapter extends BaseRecyclerAdapter<ChatItem, RecyclerView.ViewHolder> {

    /**
     * Handed to every holder factory that takes callbacks. The title, skeleton and divider holders
     * are built without it.
     */
    private final MessageAdapter.Callbacks callbacks;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Joins the six holder callback interfaces, so one object passed to the adapter can be given
     * to each message holder factory.
     */
    public interface Callbacks extends
            ExhibitorProductViewHolder.Callbacks,
            PlainTextHolder.Callbacks,
            ImageMessageHolder.Callbacks,
            MentionMessageHolder.Callbacks,
            ButtonMessageHolder.Callbacks,
            TextMessageHolder.Callbacks {
    }

    public  MessageAdapter(MessageAdapter.Callbacks callbacks1) {
        super();
        this.callbacks = callbacks1;
    }

    // the high bits of a view type tell the holder how to lay out the message
    private final int statusBits(MessageStatus messageStatus) {
        // A message that is not received gives 655360 (0xA0000) and a received one gives 10485760
        // (0xA00000). Both have their low 16 bits at zero, so OR-ing a kind code into them leaves
        // the code readable through a 0xFFFF mask.
        return !messageStatus.isReceived() ? 655360 : 10485760;
    }

    /**
     * Two items of the same class have equal contents when they are equal. Only items of different
     * classes reach the base comparison.
     */
    @Override
    public boolean areContentsTheSame(ChatItem chatItem, ChatItem chatItem2) {
        // A null old or new item throws here before any comparison is made.
        Intrinsics.checkNotNullParameter(chatItem, "oldItem");
        Intrinsics.checkNotNullParameter(chatItem2, "newItem");
        return Intrinsics.areEqual(chatItem.getClass(), chatItem2.getClass()) ? Intrinsics.areEqual(chatItem, chatItem2) : super.areContentsTheSame(chatItem, chatItem2);
    }

    /**
     * Returns the first Header at or after position. Returns null when position is past the end or no
     * Header follows.
     */
    public final Header findHeaderFrom(int position) {
        // The count is read once, so the scan bound stays fixed for the whole call.
        int itemCount = this.getItemCount();
        if(position < itemCount) {
            while(true) {
                int next = position + 1;
                // getOrNull gives null instead of throwing for an index outside the list, such as
                // a negative start. Null is never a Header, so the loop simply moves on.
                ChatItem item = CollectionsKt.getOrNull(this.getItems(), position);
                if(item instanceof Header) {
                    return (Header)item;
                }

                // Stops once the last index has been checked. Example: with 5 items and position
                // 3, indices 3 and 4 are tried, and null follows if neither is a Header.
                if(next >= itemCount) {
                    return null;
                }

                position = next;
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        ChatItem chatItem = (ChatItem)this.getItems().get(position);
        if(chatItem instanceof Header) {
            // Header, LoadingSection and SystemMessage return bare codes with no status bits, so
            // their holders never get the own flag set.
            return 0;
        } else if(chatItem instanceof LoadingSection) {
            return 5;
        } else if(chatItem instanceof TextMessage) {
            // Example: a TextMessage that is not received yields 655360 | 1 = 655361, and a
            // received one yields 10485760 | 1 = 10485761.
            return this.statusBits(((TextMessage)chatItem).getStatus()) | 1;
        } else if(chatItem instanceof ImageMessage) {
            return this.statusBits(((ImageMessage)chatItem).getStatus()) | 2;
        } else if(chatItem instanceof FileMessage) {
            return this.statusBits(((FileMessage)chatItem).getStatus()) | 3;
        } else if(chatItem instanceof VideoCallMessage) {
            return this.statusBits(((VideoCallMessage)chatItem).getStatus()) | 4;
        } else if(chatItem instanceof QuestionMessage) {
            return this.statusBits(((QuestionMessage)chatItem).getStatus()) | 6;
        } else if(chatItem instanceof PollMessage) {
            return this.statusBits(((PollMessage)chatItem).getStatus()) | 7;
        } else if(chatItem instanceof SystemMessage) {
            return 8;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each cast below relies on the holder having been created by onCreateViewHolder from the
        // view type getItemViewType gave this position. Code 3 (FileMessage) maps to
        // PlainTextHolder and code 4 (VideoCallMessage) to ExhibitorProductViewHolder.
        ChatItem chatItem = (ChatItem)this.getItems().get(position);
        if(chatItem instanceof Header) {
            ((PlainTitleViewHolder)holder).bindTitle(((Header)chatItem).getTitle());
        } else {
            // An item of any other class binds nothing here, but getItemViewType would already
            // have thrown for it.
            if(chatItem instanceof LoadingSection) {
                ((SkeletonViewHolder)holder).bind(this.getLayoutConfig());
            } else if(chatItem instanceof TextMessage) {
                ((TextMessageHolder)holder).bind((TextMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof ImageMessage) {
                ((ImageMessageHolder)holder).bind((ImageMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof VideoCallMessage) {
                ((ExhibitorProductViewHolder)holder).bind((VideoCallMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof FileMessage) {
                ((PlainTextHolder)holder).bind((FileMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof QuestionMessage) {
                ((MentionMessageHolder)holder).bind((QuestionMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof PollMessage) {
                ((ButtonMessageHolder)holder).bind((PollMessage)chatItem, this.getLayoutConfig());
            } else if(chatItem instanceof SystemMessage) {
                ((MessageDividerHolder)holder).bind((SystemMessage)chatItem);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Keeps only the kind code. For example, 655361 & 0xFFFF = 1 and 10485762 & 0xFFFF = 2.
        type = 0xffff & viewType;
        // 0xa0000 equals 655360, so own is true only when both not-received bits are set. For a
        // received type, 10485760 & 0xA0000 is 0, and bare codes such as 0 or 8 also give false.
        boolean own = (viewType & 0xa0000) == 655360;
        switch(type) {
        case 0:
            return new PlainTitleViewHolder(ViewExtensionsKt.inflate(parent, R.layout.plain_title, false));
        case 1:
            return TextMessageHolder.FACTORY.create(parent, own, this.callbacks);
        case 2:
            return ImageMessageHolder.FACTORY.create(parent, own, this.callbacks);
        case 3:
            return PlainTextHolder.FACTORY.create(parent, own, this.callbacks);
        case 4:
            return ExhibitorProductViewHolder.Companion.create(parent, own, this.callbacks);
        case 5:
            return new SkeletonViewHolder(ViewExtensionsKt.inflate(parent, R.layout.skeleton, false));
        case 6:
            return MentionMessageHolder.FACTORY.create(parent, own, this.callbacks);
        case 7:
            return ButtonMessageHolder.FACTORY.create(parent, own, this.callbacks);
        case 8:
            return MessageDividerHolder.FACTORY.create(parent);
        // Reports both the masked code and the full int, so an unexpected high bit can be told
        // apart from an unknown kind.
        default:
            StringBuilder message = new StringBuilder();
            message.append("Not supported viewType=");
            message.append(type);
            message.append(", unmasked=");
            message.append(viewType);
            throw new IllegalArgumentException(message.toString());
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
