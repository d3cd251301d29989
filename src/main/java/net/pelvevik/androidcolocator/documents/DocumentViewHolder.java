/*
 * Shows one Document2 in a list row. bind writes the name and description, colours the name, sets
 * the icon from the document type and routes row clicks to the listener given at construction. The
 * listener receives the item and its current adapter position.
 */
package net.pelvevik.androidcolocator.documents;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class DocumentViewHolder extends BaseViewHolder<Document2> {
   private final ImageView icon;
   /**
    * Called on every row click with the bound item and its adapter position.
    */
   private final Function2<Document2, Integer, Unit> onClickListener;
   private final View separator;
   private final TextView descriptionView;
   private final TextView nameView;

   public DocumentViewHolder(View view, Function2<? super Document2, ? super Integer, Unit> onClickListener) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      this.onClickListener = (Function2<Document2, Integer, Unit>) onClickListener;
      this.icon = (ImageView)view.findViewById(R.id.icon);
      this.nameView = (TextView)view.findViewById(R.id.name);
      this.descriptionView = (TextView)view.findViewById(ViewIds.description);
      this.separator = view.findViewById(R.id.separator);
   }

   private static final void onItemClick(DocumentViewHolder holder, Document2 item, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      // getBindingAdapterPosition is read at click time, not at bind time, so it reflects later
      // moves in the adapter. It can be RecyclerView.NO_POSITION if the holder is no longer bound.
      holder.onClickListener.invoke(item, holder.getBindingAdapterPosition());
   }
   /**
    * Every call replaces the row's click listener, so a recycled holder reports the item it was
    * last bound to.
    */
   @Override
   public void bind(Document2 item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      this.nameView.setText(item.getName());
      this.nameView.setTextColor(coloring.getTextColor());
      this.descriptionView.setText(item.getDescription());
      TextView description = this.descriptionView;
      Intrinsics.checkNotNullExpressionValue(description, "description");
      byte hasDescription;
      // A null description gives hasDescription 0, which selects GONE below; any non-null text,
      // even an empty one, keeps the row visible.
      if (item.getDescription() != null) {
         hasDescription = 1;
      } else {
         hasDescription = 0;
      }

      byte visibility;
      // GONE also removes the row from layout, so the name
      // moves into its space.
      if (hasDescription != 0) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      description.setVisibility(visibility);
      // getType().getIcon() supplies the drawable resource id shown in the icon view.
      this.icon.setImageResource(item.getType().getIcon());
      itemView.setOnClickListener(v -> onItemClick(this, item, v));
   }

   public final View getSeparator() {
      return this.separator;
   }


}
