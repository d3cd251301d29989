/*
 * Binds a loading placeholder layout whose root is itself a ShimmerFrameLayout. bind casts the
 * root first, then requires 25 placeholder children with ids shimmerPlaceholder1 through
 * shimmerPlaceholder25, checked in ascending order. It throws a NullPointerException naming the
 * first placeholder that is absent. The constructor keeps only the root, which is reachable
 * through both getRoot and shimmerView, so the placeholder lookups act as presence checks rather
 * than as fields.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class ShimmerBinding implements ViewBinding {
   /**
    * Holds the same object as shimmerView, because bind passes the cast root for both.
    */
   private final ShimmerFrameLayout rootView;

   /**
    * Holds the root itself, not a child found by id, so any call on it acts on the whole
    * placeholder layout.
    */
   public final ShimmerFrameLayout shimmerView;

   /**
    * The 25 View parameters line up one to one with shimmerPlaceholder1 through
    * shimmerPlaceholder25 and are not stored; their position in the call is their only link to an
    * id.
    */
   private ShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView, View view,
       View view2, View view3, View view4, View view5, View view6, View view7, View view8,
       View view9, View view10, View view11, View view12, View view13, View view14, View view15,
       View view16, View view17, View view18, View view19, View view20, View view21, View view22,
       View view23, View view24, View view25) {
     this.rootView = rootView;
     this.shimmerView = shimmerView;
   }

   @Override
   public ShimmerFrameLayout getRoot() {
     return rootView;
   }

   /**
    * Either returns a binding whose two fields both hold rootView, or throws. It throws
    * ClassCastException for a root that is not a ShimmerFrameLayout, or NullPointerException for
    * the first absent placeholder.
    */
   public static ShimmerBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       // This cast runs before any lookup. A root of another type therefore fails with
       // ClassCastException at once, even when placeholders are also missing.
       ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;
       // Placeholders are checked in numeric order. For example, with shimmerPlaceholder3 and
       // shimmerPlaceholder7 both absent, the break happens at 3, and the message names
       // shimmerPlaceholder3.
       id = R.id.shimmerPlaceholder1;
       View placeholder1 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder1 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder2;
       View placeholder2 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder2 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder3;
       View placeholder3 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder3 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder4;
       View placeholder4 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder4 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder5;
       View placeholder5 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder5 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder6;
       View placeholder6 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder6 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder7;
       View placeholder7 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder7 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder8;
       View placeholder8 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder8 == null) {
         break missingId;
       }

       // Reaching this check means placeholders 1 to 8 were all found under the root.
       id = R.id.shimmerPlaceholder9;
       View placeholder9 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder9 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder10;
       View placeholder10 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder10 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder11;
       View placeholder11 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder11 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder12;
       View placeholder12 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder12 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder13;
       View placeholder13 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder13 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder14;
       View placeholder14 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder14 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder15;
       View placeholder15 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder15 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder16;
       View placeholder16 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder16 == null) {
         break missingId;
       }

       // Reaching this check means placeholders 1 to 16 were all found; the remaining eight are
       // tested the same way.
       id = R.id.shimmerPlaceholder17;
       View placeholder17 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder17 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder18;
       View placeholder18 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder18 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder19;
       View placeholder19 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder19 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder20;
       View placeholder20 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder20 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder21;
       View placeholder21 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder21 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder22;
       View placeholder22 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder22 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder23;
       View placeholder23 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder23 == null) {
         break missingId;
       }

       id = R.id.shimmerPlaceholder24;
       View placeholder24 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder24 == null) {
         break missingId;
       }

       // This is the last check; getting past it means all 25 ids resolved to views under the
       // root.
       id = R.id.shimmerPlaceholder25;
       View placeholder25 = ViewBindings.findChildViewById(rootView, id);
       if (placeholder25 == null) {
         break missingId;
       }

       // The root is cast a second time here. Both casts act on the same object, which becomes
       // both rootView and shimmerView.
       return new ShimmerBinding((ShimmerFrameLayout) rootView, shimmerView, placeholder1, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, placeholder7, placeholder8, placeholder9, placeholder10, placeholder11, placeholder12, placeholder13, placeholder14, placeholder15, placeholder16, placeholder17, placeholder18, placeholder19, placeholder20, placeholder21, placeholder22, placeholder23, placeholder24, placeholder25);
     }
     // getResourceName maps the id left by the break to its full resource name. For example, if
     // shimmerPlaceholder12 is the first absent placeholder, the name ends in
     // id/shimmerPlaceholder12.
     String missingId = rootView.getResources().getResourceName(id);
     // bind never returns null; a layout with any placeholder absent always ends in this
     // exception.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
