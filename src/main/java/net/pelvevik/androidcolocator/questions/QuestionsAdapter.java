package net.pelvevik.androidcolocator.questions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.chat.ItemLayouts;
import net.pelvevik.androidcolocator.ck.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Adapter for the questions list. QuestionItem rows use view type 0 and LoadingItem placeholders
 * use -1.
 */
public final class QuestionsAdapter extends BaseRecyclerAdapter<ChatListItem, RecyclerView.ViewHolder> {

    private final QuestionViewHolder.QuestionViewHolderCallbacks callbacks;

    static {
        new QuestionsAdapterCompanion(null);
    }

    public QuestionsAdapter(QuestionViewHolder.QuestionViewHolderCallbacks callbacks) {
        Intrinsics.h(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        ChatListItem item = (ChatListItem) getItems().get(position);
        int viewType;
        if (item instanceof QuestionItem) {
            viewType = 0;
        } else {
            // Any other ChatListItem subclass throws here. A new subclass needs a view type in
            // this method and a matching branch in onCreateViewHolder.
            if (!(item instanceof LoadingItem)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.h(holder, "holder");
        ChatListItem item = (ChatListItem) getItems().get(position);
        // The holder casts rely on getItemViewType having mapped the same item to the matching
        // holder type. Items of any other type are left unbound.
        if (item instanceof QuestionItem) {
            ((QuestionViewHolder) holder).bind(((QuestionItem) item).getQuestion(), getLayoutConfig());
        } else if (item instanceof LoadingItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.h(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // View types must match the values from getItemViewType. Anything else throws
        // IllegalArgumentException, with the value in the message.
        if (viewType == -1) {
            View view = ViewExtensionsKt.inflate$default(parent, ItemLayouts.loadingItem, false, 2, null);
            viewHolder = new SkeletonViewHolder(view);
        } else if (viewType == 0) {
            viewHolder = QuestionViewHolder.Companion.create(parent, this.callbacks);
        } else {
            throw new IllegalArgumentException(Intrinsics.n("Unsupported viewType=", Integer.valueOf(viewType)));
        }
        return viewHolder;
    }

    private static final class QuestionsAdapterCompanion {

        private QuestionsAdapterCompanion() {
        }

        public QuestionsAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
