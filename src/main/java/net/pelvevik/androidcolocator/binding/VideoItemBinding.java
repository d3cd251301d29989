/*
 * Binds a video list item whose root is a ConstraintLayout. It holds a card, an avatar, favourite
 * and share floating buttons, a SparkButton, title, subtitle and date texts, thumbnail, play icon
 * and cover images, a Space, a join button and a PlayerView. bind looks up all fourteen children
 * one after another and builds the binding only when every lookup returned a view. The first null
 * stops the chain and is reported by resource name in a NullPointerException. Callers then read
 * the public final fields directly.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.feature.videos.base.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the private constructor, so a binding keeps pointing
 * at the views it was created with.
 */
public final class VideoItemBinding implements ViewBinding {
   public final CardView cardView;
   public final ImageView avatar;
   /**
    * favoriteButton and shareButton have the same FloatingActionButton type and are told apart
    * only by the id each was found under.
    */
   public final FloatingActionButton favoriteButton;
   public final SparkButton sparkButton;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ImageView thumbnail;
   public final ImageView playIcon;
   /**
    * spacer is an Android Space view, which takes room in the layout but draws nothing.
    */
   public final Space spacer;
   public final Button joinButton;
   public final FloatingActionButton shareButton;
   public final TextView dateView;
   public final PlayerView videoPlayer;
   public final ImageView coverImage;
   /**
    * The root is private and is exposed through getRoot, typed as ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   /**
    * The parameters arrive in the same order as the lookups in bind, and each is stored into the
    * field of the same name. Swapping two of the same type, such as the ImageViews, would still
    * compile but would bind the wrong view.
    */
   private VideoItemBinding(ConstraintLayout rootView, CardView cardView, ImageView avatar, FloatingActionButton favoriteButton, SparkButton sparkButton, TextView titleView,
                            TextView subtitleView, ImageView thumbnail, ImageView playIcon, Space spacer, Button joinButton, FloatingActionButton shareButton, TextView dateView,
                            PlayerView videoPlayer, ImageView coverImage) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.avatar = avatar;
      this.favoriteButton = favoriteButton;
      this.sparkButton = sparkButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.thumbnail = thumbnail;
      this.playIcon = playIcon;
      this.spacer = spacer;
      this.joinButton = joinButton;
      this.shareButton = shareButton;
      this.dateView = dateView;
      this.videoPlayer = videoPlayer;
      this.coverImage = coverImage;
   }

   /**
    * Each nested level runs only when the previous lookup succeeded, and id is updated before each
    * lookup, so it always holds the id whose lookup failed. For example, if thumbnail is absent,
    * id equals R.id.thumbnail when control drops out, and playIcon through coverImage are never
    * searched.
    */
   public static VideoItemBinding bind(View view) {
      int id = R.id.videoCard;
      CardView cardView = (CardView)ViewBindings.findChildViewById(view, id);
      if (cardView != null) {
         id = R.id.avatar;
         ImageView avatar = (ImageView)ViewBindings.findChildViewById(view, id);
         if (avatar != null) {
            id = R.id.favoriteButton;
            FloatingActionButton favoriteButton = (FloatingActionButton)ViewBindings.findChildViewById(view, id);
            if (favoriteButton != null) {
               id = R.id.sparkButton;
               SparkButton sparkButton = (SparkButton)ViewBindings.findChildViewById(view, id);
               if (sparkButton != null) {
                  id = R.id.videoTitle;
                  TextView titleView = (TextView)ViewBindings.findChildViewById(view, id);
                  if (titleView != null) {
                     id = R.id.videoSubtitle;
                     TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, id);
                     if (subtitleView != null) {
                        id = R.id.thumbnail;
                        ImageView thumbnail = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (thumbnail != null) {
                           id = R.id.playIcon;
                           ImageView playIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (playIcon != null) {
                              id = R.id.spacer;
                              Space spacer = (Space)ViewBindings.findChildViewById(view, id);
                              if (spacer != null) {
                                 id = R.id.joinButton;
                                 Button joinButton = (Button)ViewBindings.findChildViewById(view, id);
                                 if (joinButton != null) {
                                    id = R.id.shareButton;
                                    FloatingActionButton shareButton = (FloatingActionButton)ViewBindings.findChildViewById(view, id);
                                    if (shareButton != null) {
                                       id = R.id.videoDate;
                                       TextView dateView = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (dateView != null) {
                                          id = R.id.videoPlayer;
                                          PlayerView videoPlayer = (PlayerView)ViewBindings.findChildViewById(view, id);
                                          if (videoPlayer != null) {
                                             id = R.id.coverImage;
                                             ImageView coverImage = (ImageView)ViewBindings.findChildViewById(view, id);
                                             if (coverImage != null) {
                                                // This unchecked cast runs only after all fourteen
                                                // children were found, so a root of another type
                                                // throws ClassCastException rather than the
                                                // missing-view error.
                                                ConstraintLayout layout = (ConstraintLayout)view;
                                                VideoItemBinding binding;
                                                binding = new VideoItemBinding(layout, cardView, avatar, favoriteButton, sparkButton, titleView, subtitleView, thumbnail, playIcon, spacer, joinButton, shareButton, dateView, videoPlayer, coverImage);
                                                return binding;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }


}
