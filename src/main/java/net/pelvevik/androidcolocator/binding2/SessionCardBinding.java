/*
 * Gives callers typed references to the child views of an inflated layout with a ConstraintLayout
 * root. The static bind method finds each required ID beneath the given root in a fixed order. The
 * two separator views are wrapped in SingleViewBinding objects right after they are found. Only
 * when every lookup succeeds does bind cast the root and call the private constructor, which
 * stores all results in final fields. getRoot returns that same root, so instances come only from
 * bind.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class SessionCardBinding implements ViewBinding {
  /**
   * The root given to bind, kept as ConstraintLayout so that getRoot can return that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView businessCard;

  public final TextView socialMediaHeader;

  /**
   * Must be a CardView, or a subclass of it, in the layout, because the generic lookup casts to
   * this declared type.
   */
  public final CardView businessCardHolder;

  /**
   * Holds the SingleViewBinding that bind built from the view under R.id.socialMediaSeparator, not
   * the view itself.
   */
  public final SingleViewBinding socialMediaSeparator;

  public final TextView detailsHeader;

  public final TextView businessCardHeader;

  public final RecyclerView socialMediaRecyclerView;

  public final Button editSocialMediaButton;

  public final Button editContactButton;

  public final TextView socialMediaExplanation;

  public final TextView contactExplanation;

  public final RecyclerView detailsRecyclerView;

  /**
   * Also a SingleViewBinding, built from the view under R.id.contactDetailsSeparator as the last
   * step before the constructor runs.
   */
  public final SingleViewBinding contactDetailsSeparator;

  /**
   * Arguments map to fields by position, not by name: labelView becomes socialMediaExplanation,
   * valueView becomes contactExplanation, and firstRecyclerView becomes socialMediaRecyclerView.
   * Several parameters share a type, so swapping them would compile but bind the wrong views.
   */
  private SessionCardBinding(ConstraintLayout rootView, ImageView imageView, TextView titleView,
      CardView cardView, SingleViewBinding includedLayout, TextView subtitleView, TextView
      descriptionView, RecyclerView firstRecyclerView, Button firstButton, Button secondButton,
      TextView labelView, TextView valueView, RecyclerView secondRecyclerView, SingleViewBinding
      footerLayout) {
    this.rootView = rootView;
    this.businessCard = imageView;
    this.socialMediaHeader = titleView;
    this.businessCardHolder = cardView;
    this.socialMediaSeparator = includedLayout;
    this.detailsHeader = subtitleView;
    this.businessCardHeader = descriptionView;
    this.socialMediaRecyclerView = firstRecyclerView;
    this.editSocialMediaButton = firstButton;
    this.editContactButton = secondButton;
    this.socialMediaExplanation = labelView;
    this.contactExplanation = valueView;
    this.detailsRecyclerView = secondRecyclerView;
    this.contactDetailsSeparator = footerLayout;
  }

  /**
   * Returns the root captured in bind, without a new lookup.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated layout and searches only beneath it. It returns a
   * complete binding, or throws NullPointerException for the first absent ID, or
   * ClassCastException if the root is not a ConstraintLayout.
   */
  public static SessionCardBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that just failed. If businessCard is found but
    // socialMediaHeader is not, id is R.id.socialMediaHeader when the error path runs.
    missingId: {
      id = R.id.businessCard;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.socialMediaHeader;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.businessCardHolder;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.socialMediaSeparator;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so SingleViewBinding.bind never receives null from
      // this call.
      SingleViewBinding binding_includedLayout = SingleViewBinding.bind(includedLayout);

      id = R.id.detailsHeader;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.businessCardHeader;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.socialMediaRecyclerView;
      // The two RecyclerViews differ only by ID, so keeping the order of these lookups and of the
      // constructor arguments aligned decides which field gets which list.
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.editSocialMediaButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.editContactButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.socialMediaExplanation;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.contactExplanation;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.detailsRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactDetailsSeparator;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The last lookup; wrapping it here means both separators are wrapped before the cast of the
      // root.
      SingleViewBinding binding_footerLayout = SingleViewBinding.bind(footerLayout);

      // Reached only when every lookup succeeded, so the cast of the root is checked last.
      return new SessionCardBinding((ConstraintLayout) rootView, imageView, titleView, cardView,
          binding_includedLayout, subtitleView, descriptionView, firstRecyclerView, firstButton,
          secondButton, labelView, valueView, secondRecyclerView, binding_footerLayout);
    }
    // getResourceName yields the package:type/entry form, so a missing businessCard view gives a
    // message ending in id/businessCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
