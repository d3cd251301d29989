/*
 * Binds the views of the explanation layout to typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it hands every view it found to the
 * private constructor. Only the root, the two buttons and the title are kept; the other lookups
 * serve only to prove those views exist.
 */
package net.pelvevik.androidcolocator.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.android.confex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoLocatorExplanationBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind, so a root of any other type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button allowButton;

  public final Button disallowButton;

  public final TextView title;

  /**
   * Receives every view that bind found, in lookup order, but stores only four; the rest are not
   * kept once construction ends.
   */
  private CoLocatorExplanationBinding(ConstraintLayout rootView, Button allowButton,
      TextView changeText, Button disallowButton, View divider,
      ImageView icoLocation, ImageView iconBell, ImageView iconFeedback,
      ImageView iconRecommendations, TextView message,
      TextView textFeedback, TextView textLocation, TextView textNotif,
      TextView textRecommendations, TextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.disallowButton = disallowButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CoLocatorExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. So parent must be non-null
    // whenever attachToParent is true, and the binding's root is always the inflated view, never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_co_locator_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoLocatorExplanationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one
      // checked, such as allowButton before title.
      id = R.id.allowButton;
      Button allowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.disallowButton;
      Button disallowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (disallowButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icoLocation;
      ImageView icoLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icoLocation == null) {
        break missingId;
      }

      id = R.id.iconBell;
      ImageView iconBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBell == null) {
        break missingId;
      }

      id = R.id.iconFeedback;
      ImageView iconFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.iconRecommendations;
      ImageView iconRecommendations = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRecommendations == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textFeedback;
      TextView textFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textNotif;
      TextView textNotif = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotif == null) {
        break missingId;
      }

      id = R.id.textRecommendations;
      TextView textRecommendations = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecommendations == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CoLocatorExplanationBinding((ConstraintLayout) rootView, allowButton, changeText,
          disallowButton, divider, icoLocation, iconBell, iconFeedback, iconRecommendations,
          message, textFeedback, textLocation, textNotif, textRecommendations, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
