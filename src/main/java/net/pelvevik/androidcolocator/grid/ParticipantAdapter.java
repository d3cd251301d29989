/*
 * RecyclerView adapter that shows ParticipantItem streams through ParticipantViewHolder, creating
 * holders from the participant layout and binding each with the adapter's current
 * getLayoutConfig() value as its Coloring.
 */
package net.pelvevik.androidcolocator.grid;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.participants.ParticipantItem;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class ParticipantAdapter extends BaseRecyclerAdapter<ParticipantItem, ParticipantViewHolder> {
   @Override
   public void onBindViewHolder(ParticipantViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The position must index the item list last given through setItems.
      holder.bind((ParticipantItem)this.getItems().get(position), this.getLayoutConfig());
   }

   @Override
   public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return ParticipantViewHolder.Companion.create(parent);
   }
}
