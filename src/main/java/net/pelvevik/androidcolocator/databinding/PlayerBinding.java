/*
 * Binds a ConstraintLayout root that holds a preview container and a player view, and exposes only
 * the player view. bind looks up previewContainer first and playerView second. It throws
 * NullPointerException with the first missing id's resource name, so both children must exist.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.feature.videos.base.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  private PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout previewView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // If both children are missing, the message names previewContainer, because it is checked
      // first.
      id = R.id.previewContainer;
      FrameLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new PlayerBinding((ConstraintLayout) rootView, previewView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
