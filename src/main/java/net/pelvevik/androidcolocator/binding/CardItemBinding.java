/*
 * Binds a card layout whose root is a CardView. bind looks up the text, action button, title and
 * divider children by id and wraps the root and those views only when every one is found. The
 * first missing child stops the lookup, and its resource name is reported in a
 * NullPointerException.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding  {
   public final ButtonUnderlined actionButton;
   public final View divider;
   private final CardView rootView;
   public final TextView titleView;

   private CardItemBinding(CardView rootView, TextView cardText, ButtonUnderlined actionButton, TextView titleView, View divider) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.divider = divider;
   }

   /**
    * The lookups run in a fixed order, and id always holds the id of the latest lookup, so the
    * error names the first absent child. The root is cast to CardView with no check, so a root of
    * another type throws ClassCastException.
    */
   public static CardItemBinding bind(View view) {
      int id = R.id.cardText;
      TextView cardText = (TextView)ViewBindings.findChildViewById(view, id);
      if (cardText != null) {
         id = R.id.cardActionButton;
         ButtonUnderlined actionButton = (ButtonUnderlined)ViewBindings.findChildViewById(view, id);
         if (actionButton != null) {
            id = R.id.cardTitle;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
               id = R.id.cardDivider;
               View divider = ViewBindings.findChildViewById(view, id);
               if (divider != null) {
                  return new CardItemBinding((CardView)view, cardText, actionButton, titleView, divider);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }


   @Override
   public CardView getRoot() {
      return this.rootView;
   }


}
