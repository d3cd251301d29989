package net.pelvevik.androidcolocator.binding;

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

import net.pelvevik.androidcolocator.navigation.Ids;
import net.pelvevik.androidcolocator.v2.ViewBinding;
import net.pelvevik.androidcolocator.v2.ViewBindings;

/**
 * Binds the video item layout. All fourteen child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class VideoItemBinding implements ViewBinding {
   public final CardView cardView;
   public final ImageView avatar;
   public final FloatingActionButton favoriteButton;
   public final SparkButton sparkButton;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ImageView thumbnail;
   public final ImageView playIcon;
   public final Space spacer;
   public final Button joinButton;
   public final FloatingActionButton shareButton;
   public final TextView dateView;
   public final PlayerView videoPlayer;
   public final ImageView coverImage;
   private final ConstraintLayout rootView;

   /**
    * Several parameters share a type: two FloatingActionButtons, three TextViews and four
    * ImageViews. Swapping arguments of the same type compiles but wires the wrong views.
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

   public static VideoItemBinding bind(View view) {
      // The lookups run in a fixed order and stop at the first null. id then names that view in
      // the exception, and the views after it are never checked.
      int id = Ids.videoCard;
      CardView cardView = (CardView)ViewBindings.a(view, id);
      if (cardView != null) {
         id = Ids.avatar;
         ImageView avatar = (ImageView)ViewBindings.a(view, id);
         if (avatar != null) {
            id = Ids.favoriteButton;
            FloatingActionButton favoriteButton = (FloatingActionButton)ViewBindings.a(view, id);
            if (favoriteButton != null) {
               id = Ids.sparkButton;
               SparkButton sparkButton = (SparkButton)ViewBindings.a(view, id);
               if (sparkButton != null) {
                  id = Ids.videoTitle;
                  TextView titleView = (TextView)ViewBindings.a(view, id);
                  if (titleView != null) {
                     id = Ids.videoSubtitle;
                     TextView subtitleView = (TextView)ViewBindings.a(view, id);
                     if (subtitleView != null) {
                        id = Ids.thumbnail;
                        ImageView thumbnail = (ImageView)ViewBindings.a(view, id);
                        if (thumbnail != null) {
                           id = Ids.playIcon;
                           ImageView playIcon = (ImageView)ViewBindings.a(view, id);
                           if (playIcon != null) {
                              id = Ids.spacer;
                              Space spacer = (Space)ViewBindings.a(view, id);
                              if (spacer != null) {
                                 id = Ids.joinButton;
                                 Button joinButton = (Button)ViewBindings.a(view, id);
                                 if (joinButton != null) {
                                    id = Ids.shareButton;
                                    FloatingActionButton shareButton = (FloatingActionButton)ViewBindings.a(view, id);
                                    if (shareButton != null) {
                                       id = Ids.videoDate;
                                       TextView dateView = (TextView)ViewBindings.a(view, id);
                                       if (dateView != null) {
                                          id = Ids.videoPlayer;
                                          PlayerView videoPlayer = (PlayerView)ViewBindings.a(view, id);
                                          if (videoPlayer != null) {
                                             id = Ids.coverImage;
                                             ImageView coverImage = (ImageView)ViewBindings.a(view, id);
                                             if (coverImage != null) {
                                                // The cast throws ClassCastException if the root is
                                                // not a ConstraintLayout.
                                                ConstraintLayout layout = (ConstraintLayout)view;
                                                VideoItemBinding binding;
                                                // The argument order must match the constructor
                                                // parameters exactly. For example, favoriteButton
                                                // and shareButton are interchangeable to the
                                                // compiler.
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

      // Reports only the first missing view. getResourceName throws Resources.NotFoundException if
      // the id has no resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout b() {
      return this.rootView;
   }


}
