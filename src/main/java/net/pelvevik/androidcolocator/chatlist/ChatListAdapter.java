/*
 * Shows chat rows and loading placeholders from the items list of the base adapter.
 * getItemViewType gives Chat items TYPE_CHAT and anything else TYPE_LOADING. onCreateViewHolder
 * builds a ChatViewHolder or a SkeletonViewHolder for that type, and onBindViewHolder binds both
 * with the adapter's layoutConfig.
 */
package net.pelvevik.androidcolocator.chatlist;

import com.dravono.apps.android.confex.R;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * The conversations list: chats and the loading placeholders of pages still on their way.
 */
public final class ChatListAdapter extends BaseRecyclerAdapter<ChatListItem, RecyclerView.ViewHolder> {
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_LOADING = 1;
    private final ChatViewHolder.Callbacks callbacks;

    public ChatListAdapter(ChatViewHolder.Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-Chat item, such as LoadingItem, is shown as a placeholder.
        return getItems().get(position) instanceof Chat ? TYPE_CHAT : TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListItem item = getItems().get(position);
        // Uses the same instanceof test as getItemViewType, so each cast meets the holder created
        // for it.
        if (item instanceof Chat) {
            ((ChatViewHolder) holder).bind((Chat) item, getLayoutConfig());
        } else {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHAT) {
            return ChatViewHolder.create(parent, this.callbacks);
        }
        // Inflated with attach set to false; the RecyclerView adds the view itself.
        return new SkeletonViewHolder(ViewExtensionsKt.inflate(parent, R.layout.skeleton_item, false));
    }
}
