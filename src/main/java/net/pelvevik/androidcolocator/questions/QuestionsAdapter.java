/*
 * Recycler adapter for a questions list that mixes QuestionItem rows and LoadingItem placeholders.
 * getItemViewType maps each entry to a view-type code, onCreateViewHolder builds the holder for
 * that code, and onBindViewHolder casts the holder back by the entry's type, so the three methods
 * must keep the same mapping: 0 for questions, -1 for loading. Row colors come from
 * getLayoutConfig in the base adapter.
 */
package net.pelvevik.androidcolocator.questions;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class QuestionsAdapter extends BaseRecyclerAdapter<ChatListItem, RecyclerView.ViewHolder> {

    /**
     * Handed to every question holder this adapter creates, so all rows report taps to the same
     * object.
     */
    private final QuestionViewHolder.QuestionViewHolderCallbacks callbacks;

    static {
        new QuestionsAdapterCompanion(null);
    }

    public QuestionsAdapter(QuestionViewHolder.QuestionViewHolderCallbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        ChatListItem item = (ChatListItem) getItems().get(position);
        int viewType;
        if (item instanceof QuestionItem) {
            viewType = 0;
        } else {
            if (!(item instanceof LoadingItem)) {
                // Any other ChatListItem subtype fails here, before a holder is ever created for
                // it.
                throw new NoWhenBranchMatchedException();
            }
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ChatListItem item = (ChatListItem) getItems().get(position);
        // The casts rely on getItemViewType having chosen the holder for this position, e.g. a
        // QuestionItem got code 0 and so received a QuestionViewHolder.
        if (item instanceof QuestionItem) {
            ((QuestionViewHolder) holder).bind(((QuestionItem) item).getQuestion(), getLayoutConfig());
        } else if (item instanceof LoadingItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -1) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.loading_item, false);
            viewHolder = new SkeletonViewHolder(view);
        } else if (viewType == 0) {
            viewHolder = QuestionViewHolder.Companion.create(parent, this.callbacks);
        } else {
            // Codes other than 0 and -1 throw, e.g. viewType 5 gives "Unsupported viewType=5".
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported viewType=", Integer.valueOf(viewType)));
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
