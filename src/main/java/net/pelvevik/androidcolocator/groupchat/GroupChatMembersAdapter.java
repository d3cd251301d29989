/*
 * A RecyclerView adapter that shows the member list as participant rows and a skeleton footer row.
 * getItemViewType maps each item's class to a type code, and onCreateViewHolder maps that code
 * back to a holder. onBindViewHolder binds the item using getLayoutConfig from the base adapter.
 * Every participant holder receives the same callbacks listener, so "more" clicks reach the
 * adapter's owner.
 */
package net.pelvevik.androidcolocator.groupchat;

import com.dravono.apps.android.confex.R;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class GroupChatMembersAdapter extends BaseRecyclerAdapter<GroupChatListItem, RecyclerView.ViewHolder> {
    private static final Companion Companion = new Companion(null);
    /**
     * These codes must match between getItemViewType and onCreateViewHolder; the footer uses -10
     * and participants use 0.
     */
    private static final int TYPE_FOOTER = -10;
    private static final int TYPE_PARTICIPANT = 0;
    private final GroupChatParticipantViewHolder.OnParticipantMoreClickListener callbacks;

    public GroupChatMembersAdapter(final GroupChatParticipantViewHolder.OnParticipantMoreClickListener callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(final int position) {

        final GroupChatListItem item = (GroupChatListItem) getItems().get(position);
        final int result;
        if (item instanceof GroupChatFooterItem) {
            result = TYPE_FOOTER;
        } else if (item instanceof GroupChatParticipantItem) {
            result = TYPE_PARTICIPANT;
        } else {
            // Any GroupChatListItem subclass other than the two handled here causes this
            // exception.
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Binding checks both the item class and the holder class, and a mismatch returns without
        // binding anything.
        final GroupChatListItem item = (GroupChatListItem) getItems().get(position);
        if (item instanceof GroupChatParticipantItem) {
            final GroupChatParticipantViewHolder participantHolder =
                    holder instanceof GroupChatParticipantViewHolder ? (GroupChatParticipantViewHolder) holder : null;
            if (participantHolder != null) {
                participantHolder.bind((GroupChatParticipantItem) item, getLayoutConfig());
                return;
            }
        } else if (item instanceof GroupChatFooterItem) {
            final SkeletonViewHolder skeletonHolder =
                    holder instanceof SkeletonViewHolder ? (SkeletonViewHolder) holder : null;
            if (skeletonHolder != null) {
                skeletonHolder.bind(getLayoutConfig());
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == TYPE_FOOTER) {
            // The footer row is inflated from skeleton_item without attaching it to the parent, so
            // the RecyclerView can attach it itself.
            viewHolder = new SkeletonViewHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.skeleton_item, false)
            );
        } else if (viewType == TYPE_PARTICIPANT) {
            viewHolder = GroupChatParticipantViewHolder.Companion.create(parent, this.callbacks);
        } else {
            // An unknown code fails here, with the code appended to the message, for example "Not
            // known view type: 5".
            throw new IllegalArgumentException(Intrinsics.stringPlus("Not known view type: ", viewType));
        }
        return viewHolder;
    }

    private static final class Companion {
        private Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
