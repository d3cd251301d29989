/*
 * Binding for a header row with a ConstraintLayout root holding an image and a SwapTextView title;
 * bind looks up both children, fails if either is absent and exposes them as public fields.
 */
package net.pelvevik.androidcolocator.viewbinding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.SwapTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SwapTextView title;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull SwapTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    // The result is cast to ImageView at this assignment, so a view of another type under this id
    // throws ClassCastException.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The image is checked first, so when both children are missing the error names image.
    id = R.id.title;
    SwapTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after both children are found, so missing children are reported before
    // a wrong root type.
    return new ItemHeaderBinding((ConstraintLayout) rootView, image, title);
  }
}
