/*
 * Holds typed references to the 21 views of a detail screen laid out under a ConstraintLayout
 * root, so callers read fields instead of searching the view tree. The static bind method looks up
 * each required view by id under the given root, in a fixed order. It stops at the first absent
 * view and throws a NullPointerException naming that view. Otherwise it hands every view to the
 * private constructor, which stores them in public final fields. getRoot returns the same root
 * that bind received, so a binding always stays paired with the hierarchy it was built from.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.core.ui.widget.TimerCountDown;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class DetailScreenBinding implements ViewBinding {
   /**
    * Same object that was passed to bind, cast to ConstraintLayout only after every child lookup
    * succeeded.
    */
   private final ConstraintLayout rootView;

   public final ImageView arrowView;

   public final Button actionButton;

   public final ImageView avatarView;

   public final ImageView badgeView;

   public final TextView dateView;

   public final ImageView iconView;

   public final TextView emailView;

   public final TextView footerView;

   public final TextView headerView;

   public final FloatingActionButton floatingButton;

   public final CardView cardView;

   /**
    * Filled from the view whose id is title, not from an id named after this field, so renaming
    * either side of that pairing changes what this field holds.
    */
   public final TextView locationView;

   public final ImageView logoView;

   public final ImageView photoView;

   public final RecyclerView listView;

   public final TextView nameView;

   public final SparkButton sparkButton;

   public final ImageView statusView;

   public final TextView subtitleView;

   public final TimerCountDown timerCountDown;

   public final TextView timeView;

   /**
    * Private, so bind is the only way to build an instance, and every field is therefore non-null
    * once an instance exists.
    */
   private DetailScreenBinding(ConstraintLayout rootView, ImageView arrowView, Button actionButton,
       ImageView avatarView, ImageView badgeView, TextView dateView, ImageView iconView,
       TextView emailView, TextView footerView, TextView headerView,
       FloatingActionButton floatingButton, CardView cardView, TextView locationView,
       ImageView logoView, ImageView photoView, RecyclerView listView, TextView nameView,
       SparkButton sparkButton, ImageView statusView, TextView subtitleView,
       TimerCountDown timerCountDown, TextView timeView) {
     this.rootView = rootView;
     this.arrowView = arrowView;
     this.actionButton = actionButton;
     this.avatarView = avatarView;
     this.badgeView = badgeView;
     this.dateView = dateView;
     this.iconView = iconView;
     this.emailView = emailView;
     this.footerView = footerView;
     this.headerView = headerView;
     this.floatingButton = floatingButton;
     this.cardView = cardView;
     this.locationView = locationView;
     this.logoView = logoView;
     this.photoView = photoView;
     this.listView = listView;
     this.nameView = nameView;
     this.sparkButton = sparkButton;
     this.statusView = statusView;
     this.subtitleView = subtitleView;
     this.timerCountDown = timerCountDown;
     this.timeView = timeView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Searches below rootView for each id in turn and keeps no state between calls, so binding the
    * same root twice yields two instances that point at the same views.
    */
   public static DetailScreenBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       // id is reassigned before every lookup so that after a break it still holds the id that
       // failed. For example, if floatingButton and avatar are both absent, the error names
       // floatingButton because it is checked first.
       id = R.id.floatingButton;
       FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
       if (floatingButton == null) {
         break missingId;
       }

       id = R.id.sparkButton;
       SparkButton sparkButton = ViewBindings.findChildViewById(rootView, id);
       if (sparkButton == null) {
         break missingId;
       }

       id = R.id.timerCountDown;
       TimerCountDown timerCountDown = ViewBindings.findChildViewById(rootView, id);
       if (timerCountDown == null) {
         break missingId;
       }

       id = R.id.avatar;
       ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
       if (avatarView == null) {
         break missingId;
       }

       id = R.id.logo;
       ImageView logoView = ViewBindings.findChildViewById(rootView, id);
       if (logoView == null) {
         break missingId;
       }

       id = R.id.detailCard;
       CardView cardView = ViewBindings.findChildViewById(rootView, id);
       if (cardView == null) {
         break missingId;
       }

       id = R.id.badge;
       ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
       if (badgeView == null) {
         break missingId;
       }

       id = R.id.header;
       TextView headerView = ViewBindings.findChildViewById(rootView, id);
       if (headerView == null) {
         break missingId;
       }

       id = R.id.subtitle;
       TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
       if (subtitleView == null) {
         break missingId;
       }

       id = R.id.actionButton;
       Button actionButton = ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       id = R.id.icon;
       ImageView iconView = ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = R.id.name;
       TextView nameView = ViewBindings.findChildViewById(rootView, id);
       if (nameView == null) {
         break missingId;
       }

       id = R.id.email;
       TextView emailView = ViewBindings.findChildViewById(rootView, id);
       if (emailView == null) {
         break missingId;
       }

       id = R.id.photo;
       ImageView photoView = ViewBindings.findChildViewById(rootView, id);
       if (photoView == null) {
         break missingId;
       }

       id = R.id.list;
       RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
       if (listView == null) {
         break missingId;
       }

       id = R.id.arrow;
       ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
       if (arrowView == null) {
         break missingId;
       }

       id = R.id.date;
       TextView dateView = ViewBindings.findChildViewById(rootView, id);
       if (dateView == null) {
         break missingId;
       }

       id = R.id.time;
       TextView timeView = ViewBindings.findChildViewById(rootView, id);
       if (timeView == null) {
         break missingId;
       }

       // This lookup supplies the locationView field, as noted on that field.
       id = R.id.title;
       TextView locationView = ViewBindings.findChildViewById(rootView, id);
       if (locationView == null) {
         break missingId;
       }

       id = R.id.status;
       ImageView statusView = ViewBindings.findChildViewById(rootView, id);
       if (statusView == null) {
         break missingId;
       }

       id = R.id.footer;
       TextView footerView = ViewBindings.findChildViewById(rootView, id);
       if (footerView == null) {
         break missingId;
       }

       // The root is cast only here, after all 21 lookups succeeded. A root that holds every child
       // but is not a ConstraintLayout therefore fails with ClassCastException rather than with
       // the missing-view message.
       return new DetailScreenBinding((ConstraintLayout) rootView, arrowView, actionButton, avatarView, badgeView, dateView, iconView, emailView, footerView, headerView, floatingButton, cardView, locationView, logoView, photoView, listView, nameView, sparkButton, statusView, subtitleView, timerCountDown, timeView);
     }
     // getResourceName turns the numeric id into its package:type/entry form, so a missing avatar
     // gives a message that ends in id/avatar.
     String missingId = rootView.getResources().getResourceName(id);
     // bind never returns null; a layout lacking any required view always ends in this exception.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
