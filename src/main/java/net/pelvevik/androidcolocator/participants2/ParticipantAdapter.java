/*
 * Recycler adapter that shows Profile items as participant rows. Each view holder is created by
 * ParticipantViewHolder.factory with the one click listener given here. Binding hands the Profile
 * at the position, plus the adapter's layout configuration, to the holder.
 */
package net.pelvevik.androidcolocator.participants2;

import android.view.ViewGroup;

import net.pelvevik.androidcolocator.messages.Profile;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class ParticipantAdapter extends BaseRecyclerAdapter<Profile, ParticipantViewHolder> {
    /**
     * Passed to every holder this adapter creates, and each holder forwards its row clicks to it.
     */
    private final ParticipantViewHolder.ParticipantClickListener callbacks;

    public ParticipantAdapter(ParticipantViewHolder.ParticipantClickListener callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(ParticipantViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes directly into getItems(), so it must lie within the current item
        // list.
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public ParticipantViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ParticipantViewHolder.factory.create(parent, callbacks);
    }
}
