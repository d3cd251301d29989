/*
 * Wraps a ConstraintLayout section holding a RecyclerView, an ExpandableTextLayout, an expand
 * Button and a section title. bind looks up those four children in that order and returns a
 * binding only when each is present, so callers can use the public fields without null checks. A
 * missing child raises a NullPointerException carrying that child's resource name.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableTextBinding implements ViewBinding {
   public final Button button;
   public final ExpandableTextLayout expandableText;
   public final RecyclerView recyclerView;
   private final ConstraintLayout rootView;
   public final TextView textView;

   private ExpandableTextBinding(ConstraintLayout rootView, RecyclerView recyclerView, ExpandableTextLayout expandableText, Button button, TextView textView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.expandableText = expandableText;
      this.button = button;
      this.textView = textView;
   }

   /**
    * The order matters for the error: id ends at the first id whose lookup returned null. For
    * example, if the expand button is absent, the message names the expandButton resource and the
    * title is never looked up.
    */
   public static ExpandableTextBinding bind(View view) {
      int id = R.id.expandableList;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
         id = R.id.expandableText;
         ExpandableTextLayout expandableText = (ExpandableTextLayout)ViewBindings.findChildViewById(view, id);
         if (expandableText != null) {
            id = R.id.expandButton;
            Button button = (Button)ViewBindings.findChildViewById(view, id);
            if (button != null) {
               id = R.id.sectionTitle;
               TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
               if (textView != null) {
                  ConstraintLayout layout = (ConstraintLayout)view;
                  ExpandableTextBinding binding;
                  binding = new ExpandableTextBinding(layout, recyclerView, expandableText, button, textView);
                  return binding;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns the same view that was passed to bind, typed as ConstraintLayout.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }


}
