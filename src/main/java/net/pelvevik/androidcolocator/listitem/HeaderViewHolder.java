/*
 * RecyclerView-style holder that shows a HeaderItem: a title plus an optional underlined action
 * button. Factory.create inflates the header layout and passes in the callbacks. bind then fills
 * the views, tints the button with the accent colour and sends clicks to
 * HeaderCallbacks.onHeaderAction with the bound item. The static Companion field gives access to
 * the factory.
 */
package net.pelvevik.androidcolocator.listitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class HeaderViewHolder extends BaseViewHolder<HeaderItem> {
   /**
    * Single Factory instance created in the static block.
    */
   public static final HeaderViewHolder.Factory Companion;
   private final TextView titleView;
   private final ButtonUnderlined actionButtonView;
   private final HeaderViewHolder.HeaderCallbacks callbacks;

   public HeaderViewHolder(View view, HeaderViewHolder.HeaderCallbacks callbacks) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.callbacks = callbacks;
      // The views are looked up once in the constructor and reused on every bind.
      this.titleView = (TextView)view.findViewById(R.id.title);
      this.actionButtonView = (ButtonUnderlined)view.findViewById(R.id.actionButton);
   }

   @Override
   public void bind(final HeaderItem item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      // The base bind runs first, before this class sets the header-specific views.
      super.bind(item, coloring);
      this.titleView.setText(item.getTitle());
      // Setting null text is harmless, because the button is hidden just below when there is no
      // label.
      this.actionButtonView.setText(item.getActionButton());
      View actionButton = (View)this.actionButtonView;
      Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
      // A null actionButton hides the button.
      actionButton.setVisibility(item.getActionButton() == null ? View.GONE : View.VISIBLE);
      ButtonUnderlined underlined = this.actionButtonView;
      Intrinsics.checkNotNullExpressionValue(underlined, "actionButton");
      // The tint is applied on every bind, so a changed Coloring shows up when the holder is bound
      // again.
      ViewColoringKt.tintTextView(underlined, coloring.getAccentColor());
      // A new listener replaces the old one on each bind. A recycled holder therefore reports the
      // item it currently shows, not an earlier one.
      this.actionButtonView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            HeaderViewHolder.this.callbacks.onHeaderAction(item);
         }
      }));
   }

   static {
      HeaderViewHolder.Factory factory = new HeaderViewHolder.Factory(null);
      Companion = factory;
   }

   /**
    * Creates holders. Its public constructor takes a DefaultConstructorMarker and only delegates
    * to the private one.
    */
   public static final class Factory {
      public final HeaderViewHolder create(ViewGroup parent, HeaderViewHolder.HeaderCallbacks callbacks) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(callbacks, "callbacks");
         // Inflates the item_notif_header layout against the parent.
         return new HeaderViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_header, false), callbacks);
      }

      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Receives the HeaderItem whose action button was tapped.
    */
   public interface HeaderCallbacks {
      void onHeaderAction(HeaderItem item);
   }
}
