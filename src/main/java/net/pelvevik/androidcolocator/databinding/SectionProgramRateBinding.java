/*
 * Binds a rating section: a ConstraintLayout holding a title, a SwapRatingBar and a second
 * TextView. bind checks ratingTitle, ratingBar and title in that order and throws on the first one
 * that is absent. The constructor keeps the rating bar and the view with id title, so the
 * ratingTitle view is required but is not reachable as a field.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.SwapRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class SectionProgramRateBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final SwapRatingBar ratingBar;

   public final TextView textView;

   /**
    * titleView receives the ratingTitle view, while textView receives the view whose id is title;
    * the names do not follow the ids.
    */
   private SectionProgramRateBinding(ConstraintLayout rootView, TextView titleView, SwapRatingBar ratingBar,
       TextView textView) {
     this.rootView = rootView;
     this.ratingBar = ratingBar;
     this.textView = textView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static SectionProgramRateBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       id = R.id.ratingTitle;
       TextView titleView = ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       id = R.id.ratingBar;
       SwapRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
       if (ratingBar == null) {
         break missingId;
       }

       // This is the lookup that fills the public textView field.
       id = R.id.title;
       TextView textView = ViewBindings.findChildViewById(rootView, id);
       if (textView == null) {
         break missingId;
       }

       return new SectionProgramRateBinding((ConstraintLayout) rootView, titleView, ratingBar, textView);
     }
     // If both ratingTitle and ratingBar are absent, the break happens at ratingTitle, and the
     // message names it.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
