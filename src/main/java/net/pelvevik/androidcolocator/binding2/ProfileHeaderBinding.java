/*
 * Gives callers typed references to the child views of an inflated layout with a ConstraintLayout
 * root. The static bind method looks up each required ID beneath the given root in a fixed order
 * and stops at the first one it cannot find. Once every view is found, bind casts the root and
 * passes all views to the private constructor, which stores each in a final field. getRoot then
 * returns that same root, so valid instances exist only through bind.
 */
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
   * The root given to bind, kept as ConstraintLayout so that getRoot can override the ViewBinding
   * method with that narrower return type.
   */
  private final ConstraintLayout rootView;

  public final Button editButton;

  public final TextView name;

  public final Button bookMeetingButton;

  public final Button connectButton;

  /**
   * Typed as CircleImageView from the circleimageview library, so bind only succeeds when the view
   * under R.id.image is of that class.
   */
  public final CircleImageView image;

  public final TextView jobPrimary;

  public final Button messageButton;

  public final TextView company;

  public final TextView personType;

  public final TextView placeholderText;

  public final ImageView smallButton;

  public final ImageView videoCallButton;

  public final TextView statusText;

  public final ImageView statusIcon;

  /**
   * Unlike the other bindings, parameter names here match the field names, and each is stored
   * exactly as given.
   */
  private ProfileHeaderBinding(ConstraintLayout rootView, Button editButton, TextView name,
      Button bookMeetingButton, Button connectButton, CircleImageView image, TextView jobPrimary,
      Button messageButton, TextView company, TextView personType, TextView placeholderText,
      ImageView smallButton, ImageView videoCallButton, TextView statusText, ImageView
      statusIcon) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.name = name;
    this.bookMeetingButton = bookMeetingButton;
    this.connectButton = connectButton;
    this.image = image;
    this.jobPrimary = jobPrimary;
    this.messageButton = messageButton;
    this.company = company;
    this.personType = personType;
    this.placeholderText = placeholderText;
    this.smallButton = smallButton;
    this.videoCallButton = videoCallButton;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  /**
   * Always returns the root captured in bind, not a fresh lookup.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only beneath rootView, which must already be inflated. It returns a complete binding
   * or throws; a missing ID gives NullPointerException, and a wrong root type gives
   * ClassCastException.
   */
  public static ProfileHeaderBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID that just failed. If editButton is found but name is not, id
    // is R.id.name when the error path runs.
    missingId: {
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.bookMeetingButton;
      Button bookMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookMeetingButton == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup casts to the declared type, so a view under R.id.image that is not a
      // CircleImageView throws ClassCastException here instead of taking the missing-ID path.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jobPrimary;
      TextView jobPrimary = ViewBindings.findChildViewById(rootView, id);
      if (jobPrimary == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.personType;
      TextView personType = ViewBindings.findChildViewById(rootView, id);
      if (personType == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.smallButton;
      // smallButton is declared as ImageView, so the view under this ID must be an ImageView or a
      // subclass of it.
      ImageView smallButton = ViewBindings.findChildViewById(rootView, id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.videoCallButton;
      ImageView videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast happens only here, after every ID has been found.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, editButton, name,
          bookMeetingButton, connectButton, image, jobPrimary, messageButton, company, personType,
          placeholderText, smallButton, videoCallButton, statusText, statusIcon);
    }
    // Resolves id into its package:type/entry name, so a missing name view gives a message ending
    // in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
