/*
 * Binds an inflated card layout to typed references for its action button, title and divider. The
 * layout's root must be a CardView. The static bind looks up four children by id in a fixed order.
 * The first child it cannot find ends the lookup, and a NullPointerException carrying that id's
 * resource name is thrown, so no partly filled binding is returned. getRoot hands back the
 * CardView so callers can attach it to a parent or use it as content.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ButtonUnderlined actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  private CardBinding(@NonNull CardView rootView, @NonNull ButtonUnderlined actionButton,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * All four children must exist before anything is built. The root is cast to CardView only after
   * every lookup succeeds, so a root of another type fails with ClassCastException only when all
   * four ids are present.
   */
  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The lookup order decides which id the message names: if both cardTitle and cardDivider are
      // absent, only cardTitle is reported.
      id = R.id.cardActionButton;
      ButtonUnderlined actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CardBinding((CardView) rootView, actionButton, titleView, subtitleView, divider);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
