/*
 * Wraps an inflated section layout with a LinearLayout root, exposing its title text, document
 * RecyclerView and underlined see-more button. bind finds the three children in that order and
 * builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the resource of the first one missing.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentsBinding implements ViewBinding {
   /**
    * The root is kept private and is reached only through getRoot.
    */
   private final LinearLayout rootView;
   public final TextView titleView;
   public final RecyclerView recyclerView;
   public final ButtonUnderlined seeMoreButton;

   private DocumentsBinding(LinearLayout rootView, TextView titleView, RecyclerView recyclerView, ButtonUnderlined seeMoreButton) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.recyclerView = recyclerView;
      this.seeMoreButton = seeMoreButton;
   }

   /**
    * id is overwritten before each lookup, so the failure path reads the id of the child that came
    * back null. A root that is not a LinearLayout fails at the cast instead.
    */
   public static DocumentsBinding bind(View view) {
      int id = R.id.sectionTitle;
      TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
      if (titleView != null) {
         id = R.id.documentsList;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (recyclerView != null) {
            id = R.id.seeMoreButton;
            ButtonUnderlined seeMoreButton = (ButtonUnderlined)ViewBindings.findChildViewById(view, id);
            if (seeMoreButton != null) {
               LinearLayout layout = (LinearLayout)view;
               DocumentsBinding binding;
               binding = new DocumentsBinding(layout, titleView, recyclerView, seeMoreButton);
               return binding;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
