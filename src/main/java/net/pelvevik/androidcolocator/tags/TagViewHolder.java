/*
 * Displays one TextTag as a tinted chip and, when built as clickable, reports taps to its adapter
 * by position. The constructor records the view's original background tint and text colour, which
 * bind uses to restore an untinted tag on a recycled holder that previously showed a coloured one.
 */
package net.pelvevik.androidcolocator.tags;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.core.ui.adapter.tags.TextTag;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TagViewHolder extends BaseViewHolder<TextTag> {
   private final TextView textView;
   private final ImageView iconView;
   /**
    * Captured at construction before any bind changes it; the fallback for tags with neither app
    * coloring nor their own tint.
    */
   private final ColorStateList defaultTint;
   private final int defaultTextColor;
   private final BaseRecyclerAdapter<TextTag, ?> adapter;

   public TagViewHolder(final View view, final BaseRecyclerAdapter<TextTag, ?> adapter, boolean clickable) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      this.adapter = adapter;
      this.textView = (TextView)view.findViewById(R.id.text);
      this.iconView = (ImageView)view.findViewById(R.id.icon);
      this.defaultTint = view.getBackgroundTintList();
      this.defaultTextColor = this.textView.getTextColors().getDefaultColor();
      // Non-clickable holders get no listener, so taps on them never reach the adapter.
      if (clickable) {
         view.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
               TagViewHolder.onItemClick(TagViewHolder.this, it);
            }
         }));
      }

   }

   @Override
   public void bind(TextTag item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      this.textView.setText((CharSequence)item.getValue());
      ImageView icon;
      ColorStateList iconTint;
      // Three cases in priority order: app coloring uses the primary colour for background, text
      // and icon; otherwise a non-null tag tint is used for all three; otherwise the recorded
      // defaults return and any icon tint is cleared. The icon view is optional in the layout, so
      // a missing one only skips the icon step.
      if (item.getFollowAppColoring()) {
         this.itemView.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimary()));
         this.textView.setTextColor(coloring.getPrimary());
         icon = this.iconView;
         if (icon == null) {
            return;
         }

         iconTint = ViewExtensionsKt.toColorStateList(coloring.getPrimary());
      } else if (item.getTint() != null) {
         this.itemView.setBackgroundTintList(ViewExtensionsKt.toColorStateList(item.getTint()));
         this.textView.setTextColor(item.getTint().intValue());
         icon = this.iconView;
         if (icon == null) {
            return;
         }

         icon.setImageTintList(ViewExtensionsKt.toColorStateList(item.getTint()));
         return;
      } else {
         this.itemView.setBackgroundTintList(this.defaultTint);
         this.textView.setTextColor(this.defaultTextColor);
         icon = this.iconView;
         if (icon == null) {
            return;
         }

         iconTint = null;
      }

      icon.setImageTintList(iconTint);
   }

   private static final void onItemClick(TagViewHolder holder, View it) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // The position can be NO_POSITION while the item is being removed or not yet laid out; it is
      // passed on unchanged.
      holder.adapter.bindItem(holder.getBindingAdapterPosition());
   }
}
