/*
 * Resolves the playlist screen's views from an inflated root into typed fields, grouping the
 * sheet's children into a BottomSheet holder and the shimmer into a ShimmerPlaceholder holder.
 * bind first finds the sheet under the root, then searches for the list, toggle, title and arrow
 * only inside that sheet. It then finds the loader, retry button and shimmer from the root. The
 * first missing view ends the search and throws with its resource name; both holders are built
 * only after every lookup succeeds.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of fragment_program_playlist: the playing session's details above a bottom sheet
 * listing the playlist, with its loader, loading shimmer and retry button.
 */
public final class FragmentProgramPlaylistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheet bottomSheet;

  @NonNull
  public final View loader;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ShimmerPlaceholder shimmerPlaceholder;

  private FragmentProgramPlaylistBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomSheet bottomSheet,
      @NonNull View loader, @NonNull Button retryButton, @NonNull ShimmerPlaceholder shimmerPlaceholder) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.loader = loader;
    this.retryButton = retryButton;
    this.shimmerPlaceholder = shimmerPlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // The sheet is found first because the next four lookups search beneath it rather than
      // beneath the root, so a view with one of those ids elsewhere in the layout does not satisfy
      // them.
      ConstraintLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      id = R.id.programList;
      RecyclerView programList = ViewBindings.findChildViewById(sheet, id);
      if (programList == null) {
        break missingId;
      }
      id = R.id.toggleButton;
      View toggleButton = ViewBindings.findChildViewById(sheet, id);
      if (toggleButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(sheet, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(sheet, id);
      if (arrow == null) {
        break missingId;
      }
      // From here the lookups go back to the root, so the loader, the retry button and the shimmer
      // may sit anywhere in the tree.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.shimmerPlaceholder;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The root cast runs only after all eight checks, so a missing view is reported by its id
      // before a wrong root type could raise ClassCastException.
      return new FragmentProgramPlaylistBinding((CoordinatorLayout) rootView,
          new BottomSheet(sheet, programList, toggleButton, title, arrow), loader, retryButton,
          new ShimmerPlaceholder(shimmerLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The bottom sheet: its title, the toggle with its arrow, and the list of sessions. */
  public static final class BottomSheet implements ViewBinding {
    /**
     * The sheet's own layout, returned by getRoot; the four public fields below were all found
     * beneath it.
     */
    private final ConstraintLayout root;
    public final RecyclerView programList;
    public final View toggleButton;
    public final TextView title;
    public final ImageView arrow;

    BottomSheet(ConstraintLayout root, RecyclerView programList, View toggleButton, TextView title, ImageView arrow) {
      this.root = root;
      this.programList = programList;
      this.toggleButton = toggleButton;
      this.title = title;
      this.arrow = arrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }
  }

  /** The shimmer shown while the playlist loads. */
  public static final class ShimmerPlaceholder implements ViewBinding {
    /**
     * This is both the holder's only field and its root.
     */
    public final ShimmerFrameLayout shimmerLayout;

    ShimmerPlaceholder(ShimmerFrameLayout shimmerLayout) {
      this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
      return shimmerLayout;
    }
  }
}
