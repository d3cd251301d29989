/*
 * Binds a card layout under a ConstraintLayout root and exposes four of its children: the card,
 * the first image, the list and the title. bind requires seven lookups to succeed, in the order
 * cardImage, divider, secondaryImage, innerLayout, card, recyclerView, title. It throws a
 * NullPointerException naming the first id that is absent. The divider, the second image and the
 * inner layout are required by these checks but are not kept as fields.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class ProfileCardBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final CardView cardView;

   public final ImageView imageView;

   public final RecyclerView recyclerView;

   public final TextView titleView;

   /**
    * bind passes the same root object as both rootView and rootLayout, and only rootView is
    * stored.
    */
   private ProfileCardBinding(ConstraintLayout rootView, ImageView imageView, View divider,
       ConstraintLayout rootLayout, ImageView imageView2, ConstraintLayout innerLayout,
       CardView cardView, RecyclerView recyclerView, TextView titleView) {
     this.rootView = rootView;
     this.cardView = cardView;
     this.imageView = imageView;
     this.recyclerView = recyclerView;
     this.titleView = titleView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ProfileCardBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       // The view with id cardImage becomes the imageView field.
       id = R.id.cardImage;
       ImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = R.id.divider;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // This cast sits between the divider and secondaryImage checks. A root of another type
       // throws ClassCastException only if cardImage and divider were both found; if either was
       // missing, the missing-view exception comes first.
       ConstraintLayout rootLayout = (ConstraintLayout) rootView;
       id = R.id.secondaryImage;
       ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
       if (imageView2 == null) {
         break missingId;
       }

       id = R.id.innerLayout;
       ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
       if (innerLayout == null) {
         break missingId;
       }

       // The view with id card fills the cardView field; the local is named cardView2.
       id = R.id.card;
       CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
       if (cardView2 == null) {
         break missingId;
       }

       id = R.id.recyclerView;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.title;
       TextView titleView = ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       // rootLayout is the already-cast root, so no further cast happens here.
       return new ProfileCardBinding(rootLayout, imageView, divider, rootLayout, imageView2, innerLayout, cardView2, recyclerView, titleView);
     }
     // id still holds whichever of the seven ids broke out, so the message names exactly that
     // view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
