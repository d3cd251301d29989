/*
 * RecyclerView adapter for Participant rows drawn by PersonViewHolder; each created holder gets
 * the callbacks passed to the constructor, and each bind hands the holder its item with the
 * adapter's current getLayoutConfig() value as the coloring.
 */
package net.pelvevik.androidcolocator.grid;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class PersonAdapter extends BaseRecyclerAdapter<Participant, PersonViewHolder> {
   /**
    * Receives clicks for every row; shared by all holders this adapter creates.
    */
   private final PersonViewHolder.Callbacks callbacks;

   @Override
   public void onBindViewHolder(PersonViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((Participant)this.getItems().get(position), this.getLayoutConfig());
   }

   @Override
   public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return PersonViewHolder.Factory.create(parent, this.callbacks);
   }

   public PersonAdapter(PersonViewHolder.Callbacks callbacks) {
      super();
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.callbacks = callbacks;
   }
}
