package net.pelvevik.androidcolocator.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.navigation.Ids;
import net.pelvevik.androidcolocator.v2.ViewBinding;
import net.pelvevik.androidcolocator.v2.ViewBindings;

/**
 * Binds a card layout whose root must be a CardView. All four child views are required.
 */
public final class CardItemBinding implements ViewBinding  {
   public final ButtonUnderlined actionButton;
   public final View divider;
   private final CardView rootView;
   public final TextView titleView;

   /**
    * cardText is required by bind but is not kept as a field.
    */
   private CardItemBinding(CardView rootView, TextView cardText, ButtonUnderlined actionButton, TextView titleView, View divider) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.divider = divider;
   }

   public static CardItemBinding bind(View view) {
      // id always holds the last id tried, so the exception below names the first missing view.
      int id = Ids.cardText;
      TextView cardText = (TextView)ViewBindings.a(view, id);
      if (cardText != null) {
         id = Ids.cardActionButton;
         ButtonUnderlined actionButton = (ButtonUnderlined)ViewBindings.a(view, id);
         if (actionButton != null) {
            id = Ids.cardTitle;
            TextView titleView = (TextView)ViewBindings.a(view, id);
            if (titleView != null) {
               id = Ids.cardDivider;
               View divider = ViewBindings.a(view, id);
               if (divider != null) {
                  // The cast throws ClassCastException if the root is not a CardView.
                  return new CardItemBinding((CardView)view, cardText, actionButton, titleView, divider);
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if the id has no resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }


   @Override
   public CardView b() {
      return this.rootView;
   }


}
