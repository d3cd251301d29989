/*
 * RecyclerView adapter for Participant rows drawn by LabelHolder; every holder it creates receives
 * the callback object given at construction, and binding passes each holder its item plus the
 * adapter's current getLayoutConfig() value.
 */
package net.pelvevik.androidcolocator.grid;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class GroupAdapter extends BaseRecyclerAdapter<Participant, LabelHolder> {
   /**
    * Shared by every created holder; ParticipantsFragment passes itself.
    */
   private final LabelHolder.Callback callbacks;

   @Override
   public void onBindViewHolder(LabelHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((Participant)this.getItems().get(position), this.getLayoutConfig());
   }

   @Override
   public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return LabelHolder.Factory.create(parent, this.callbacks);
   }

   public GroupAdapter(LabelHolder.Callback callbacks) {
      super();
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.callbacks = callbacks;
   }
}
