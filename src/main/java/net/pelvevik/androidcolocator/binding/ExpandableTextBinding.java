package net.pelvevik.androidcolocator.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import net.pelvevik.androidcolocator.navigation.Ids;
import net.pelvevik.androidcolocator.v2.ViewBinding;
import net.pelvevik.androidcolocator.v2.ViewBindings;

/**
 * Binds a section whose root must be a ConstraintLayout. The list, expandable text, button and
 * title are all required.
 */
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

   public static ExpandableTextBinding bind(View view) {
      // The lookups stop at the first null. id then still holds that view's id for the exception
      // message.
      int id = Ids.expandableList;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.a(view, id);
      if (recyclerView != null) {
         id = Ids.expandableText;
         ExpandableTextLayout expandableText = (ExpandableTextLayout)ViewBindings.a(view, id);
         if (expandableText != null) {
            id = Ids.expandButton;
            Button button = (Button)ViewBindings.a(view, id);
            if (button != null) {
               id = Ids.sectionTitle;
               TextView textView = (TextView)ViewBindings.a(view, id);
               if (textView != null) {
                  // The cast throws ClassCastException if the root is not a ConstraintLayout.
                  ConstraintLayout layout = (ConstraintLayout)view;
                  ExpandableTextBinding binding;
                  binding = new ExpandableTextBinding(layout, recyclerView, expandableText, button, textView);
                  return binding;
               }
            }
         }
      }

      // Names the missing view. getResourceName throws Resources.NotFoundException if the id has
      // none.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout b() {
      return this.rootView;
   }


}
