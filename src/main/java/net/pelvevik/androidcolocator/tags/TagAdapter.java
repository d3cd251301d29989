package net.pelvevik.androidcolocator.tags;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.adapter.tags.TextTag;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Adapter for text tags. Every holder gets this adapter, so its clicks come back here.
 */
public final class TagAdapter extends BaseRecyclerAdapter<TextTag, TagViewHolder> {
   private final int layoutId;
   private final boolean clickable;

   @Override
   public void onBindViewHolder(TagViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The colouring passed to each bind is the adapter's current layout config.
      holder.bind((TextTag)this.getItems().get(position), this.getLayoutConfig());
   }

   @Override
   public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = ViewExtensionsKt.inflate(parent, this.layoutId);
      return new TagViewHolder(view, this, this.clickable);
   }

   /** Both defaults: R.layout.tag, clickable. */
   public TagAdapter() {
      this(0, false, 3, null);
   }

   public TagAdapter(int layoutId, boolean clickable) {
      this.layoutId = layoutId;
      this.clickable = clickable;
   }

   // $FF: synthetic method
   public TagAdapter(int layoutId, boolean clickable, int mask, DefaultConstructorMarker marker) {
      // Each set mask bit swaps in a default: bit 1 gives R.layout.tag and bit 2 gives clickable
      // true. Mask 3 uses both defaults. Mask 2 keeps the passed layout and forces clickable.
      this((mask & 1) != 0 ? R.layout.tag : layoutId, (mask & 2) != 0 ? true : clickable);
   }
}
