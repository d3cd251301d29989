package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast once. getRoot returns this same instance.
   */
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView nameView;

  public final Button firstButton;

  public final Button secondButton;

  public final CircleImageView avatarView;

  public final TextView roleView;

  public final Button thirdButton;

  public final TextView companyView;

  public final TextView locationView;

  public final TextView bioView;

  public final ImageView badgeImageView;

  public final ImageView coverImageView;

  public final TextView linkView;

  public final ImageView statusImageView;

  private ProfileHeaderBinding(ConstraintLayout rootView, Button actionButton, TextView nameView,
      Button firstButton, Button secondButton, CircleImageView avatarView, TextView roleView,
      Button thirdButton, TextView companyView, TextView locationView, TextView bioView,
      ImageView badgeImageView, ImageView coverImageView, TextView linkView, ImageView
      statusImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.nameView = nameView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarView = avatarView;
    this.roleView = roleView;
    this.thirdButton = thirdButton;
    this.companyView = companyView;
    this.locationView = locationView;
    this.bioView = bioView;
    this.badgeImageView = badgeImageView;
    this.coverImageView = coverImageView;
    this.linkView = linkView;
    this.statusImageView = statusImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every child is required. The first one not found aborts the bind with a NullPointerException
   * naming its resource. The ConstraintLayout cast on rootView is checked last.
   */
  public static ProfileHeaderBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id set to the missing view's ID, which is the only state the throw below
    // relies on.
    missingId: {
      // id is assigned before each lookup so that the reported name matches the view that failed.
      id = R.id.profileActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.profileFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.profileSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      // The result is assigned to a CircleImageView, so the layout must supply that type under
      // this ID.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.profileRole;
      TextView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.profileThirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.profileCompany;
      TextView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.profileBio;
      TextView bioView = ViewBindings.findChildViewById(rootView, id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.profileBadgeImage;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.profileCoverImage;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.profileLink;
      TextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.profileStatusImage;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass. Positional arguments with repeated Button,
      // TextView and ImageView types must match the constructor order.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, actionButton, nameView,
          firstButton, secondButton, avatarView, roleView, thirdButton, companyView, locationView,
          bioView, badgeImageView, coverImageView, linkView, statusImageView);
    }
    // getResourceName yields "package:type/entry" and throws Resources.NotFoundException if id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
