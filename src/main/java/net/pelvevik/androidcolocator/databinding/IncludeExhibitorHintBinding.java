/*
 * Resolves the hint's three children, the gotIt text, the background and the title, beneath a
 * FrameLayout root. bind checks them in that order and throws with the first absent id's resource
 * name. FragmentExhibitorBinding calls this bind on the include it finds, so a missing child here
 * also makes the parent's bind fail.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds include_exhibitor_hint: the bookmark hint above an exhibitor's details.
 */
public final class IncludeExhibitorHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final View hintBackground;

  @NonNull
  public final TextView hintTitle;

  private IncludeExhibitorHintBinding(@NonNull FrameLayout rootView, @NonNull TextView gotIt,
      @NonNull View hintBackground, @NonNull TextView hintTitle) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.hintBackground = hintBackground;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExhibitorHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single throw below, while id keeps the
    // id that failed.
    missingId: {
      id = R.id.gotIt;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.hintBackground;
      View hintBackground = ViewBindings.findChildViewById(rootView, id);
      if (hintBackground == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all three checks, so a missing child is reported before a
      // wrong root type could throw.
      return new IncludeExhibitorHintBinding((FrameLayout) rootView, gotIt, hintBackground,
          hintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
