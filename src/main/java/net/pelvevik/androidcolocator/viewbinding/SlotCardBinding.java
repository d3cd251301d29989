/*
 * Wraps an inflated card view in final, typed references to its title, explanation, slot list and
 * underlined button, all set once by the private constructor. bind is the only way to build one:
 * it checks the four children by ID in a fixed order, casts the root only when every one exists,
 * and otherwise throws an exception naming the missing view.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the open meeting slots card (layout ie_g_c), whose root must be a LinearLayout. The title,
 * explanation, slot list and see-more button are all required.
 */
public final class SlotCardBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView titleText;
   public final TextView explanation;
   public final RecyclerView recyclerView;
   public final ButtonUnderlined seeMoreButton;

   private SlotCardBinding(LinearLayout rootView, TextView titleText, TextView explanation, RecyclerView recyclerView, ButtonUnderlined seeMoreButton) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.explanation = explanation;
      this.recyclerView = recyclerView;
      this.seeMoreButton = seeMoreButton;
   }

   /**
    * The lookups stop at the first null, leaving id set to the missing view for the message below.
    */
   public static SlotCardBinding bind(View view) {
      int id = R.id.titleText;
      TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
         id = R.id.explanation;
         TextView explanation = (TextView)ViewBindings.findChildViewById(view, id);
         if (explanation != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
               id = R.id.seeMoreButton;
               ButtonUnderlined seeMoreButton = (ButtonUnderlined)ViewBindings.findChildViewById(view, id);
               if (seeMoreButton != null) {
                  // This line is reached only when all four lookups succeed, and the root cast
                  // throws ClassCastException for any non-LinearLayout root.
                  return new SlotCardBinding((LinearLayout)view, titleText, explanation, recyclerView, seeMoreButton);
               }
            }
         }
      }

      // getResourceName turns the missing ID into its resource name for the message. For example,
      // when recyclerView is absent, seeMoreButton is never looked up and the message names
      // recyclerView.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns the same LinearLayout reference that bind received, not a newly created view.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
