/*
 * Binds a layout with a ConstraintLayout root to its text view and main image view. bind requires
 * three children: the text view, the image view and an overlay image view. It throws
 * NullPointerException naming the first id it cannot find. The same root object is passed to the
 * constructor twice, as the root and as the layout argument. Only the text view and the image view
 * are kept as fields.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private ContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
      @NonNull ImageView overlayView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up contentText, contentImage and contentOverlay in that order.
   */
  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs after the text lookup but before the image lookups. A root of the wrong type
      // therefore raises ClassCastException only when contentText exists; otherwise the missing-id
      // exception wins.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.contentImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentOverlay;
      ImageView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments are the same object.
      return new ContentBinding(rootLayout, textView, rootLayout, imageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
