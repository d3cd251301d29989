/*
 * Wraps a ConstraintLayout root whose one required child is a RecyclerView with id recyclerView,
 * and exposes that list as a field once bind has confirmed it is present.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class RecyclerViewBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RecyclerView recyclerView;

   private RecyclerViewBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static RecyclerViewBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       // If the list is absent, id still holds R.id.recyclerView and the exception message names
       // it.
       id = R.id.recyclerView;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       // The root is cast only after the lookup succeeds, so a root of another type with the list
       // present fails here with ClassCastException.
       return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
