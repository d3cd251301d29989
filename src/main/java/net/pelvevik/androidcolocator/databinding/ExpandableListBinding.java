/*
 * Binds a layout rooted in a LinearLayout that holds a RecyclerView, an ExpandableTextLayout and a
 * title TextView. bind checks for all three by id, in that order, and throws on the first one that
 * is absent. The constructor stores only the list and the expandable text, so the title must exist
 * in the layout but cannot be reached through this binding.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class ExpandableListBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ExpandableTextLayout expandableTextLayout;

   public final RecyclerView recyclerView;

   /**
    * The parameter order is list, expandable text, then title. This differs from the field
    * declaration order, so callers must match positions, not field order.
    */
   private ExpandableListBinding(LinearLayout rootView, RecyclerView recyclerView,
       ExpandableTextLayout expandableTextLayout, TextView textView) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.expandableTextLayout = expandableTextLayout;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   public static ExpandableListBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       id = R.id.expandableList;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.expandableText;
       ExpandableTextLayout expandableTextLayout = ViewBindings.findChildViewById(rootView, id);
       if (expandableTextLayout == null) {
         break missingId;
       }

       // The expandableTitle check still runs; without that view, bind throws even though no field
       // holds it.
       id = R.id.expandableTitle;
       TextView textView = ViewBindings.findChildViewById(rootView, id);
       if (textView == null) {
         break missingId;
       }

       // The root is cast only after all three checks pass, so a root of another type surfaces as
       // ClassCastException here.
       return new ExpandableListBinding((LinearLayout) rootView, recyclerView, expandableTextLayout, textView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
