/*
 * Holds typed references to the seventeen views of the fragment_person_mask layout, split into
 * outdated and updated columns plus headers, a RecyclerView and the accept and cancel buttons.
 * Unlike the other bindings in this package, it offers only bind, so the caller must supply a view
 * tree already inflated from the layout. bind resolves each id in a fixed order and calls the
 * private constructor only after all seventeen are found. Otherwise it throws NullPointerException
 * naming the first absent id. getRoot returns the view passed to bind, and no other state is kept.
 */
package com.dravono.apps.feature.people.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of fragment_person_mask: the profile as it is (outdated side) beside the pending
 * event profile (updated side), the changed contact details and the accept and cancel buttons.
 */
public final class FragmentPersonMaskBinding implements ViewBinding {
  /**
   * The view handed to bind; since this class never inflates, it is whatever tree the caller
   * already built.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView biographyHeader;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView detailsHeader;

  @NonNull
  public final TextView outdatedBiography;

  @NonNull
  public final TextView outdatedCompany;

  @NonNull
  public final TextView outdatedName;

  /**
   * The two photo fields differ in type: outdatedPhoto accepts any ImageView, while updatedPhoto
   * must be a CircleImageView or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ImageView outdatedPhoto;

  @NonNull
  public final TextView outdatedPlaceholder;

  @NonNull
  public final TextView outdatedPosition;

  /**
   * Only the widget is bound; the adapter and layout manager for the changed details list are left
   * to the code using this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two biography fields also differ: outdatedBiography is a plain TextView, while
   * updatedBiography must be an ExpandableTextLayout in the layout.
   */
  @NonNull
  public final ExpandableTextLayout updatedBiography;

  @NonNull
  public final TextView updatedCompany;

  @NonNull
  public final TextView updatedName;

  @NonNull
  public final CircleImageView updatedPhoto;

  @NonNull
  public final TextView updatedPlaceholder;

  @NonNull
  public final TextView updatedPosition;

  private FragmentPersonMaskBinding(@NonNull View rootView, @NonNull Button acceptButton,
      @NonNull TextView biographyHeader, @NonNull Button cancelButton, @NonNull TextView detailsHeader,
      @NonNull TextView outdatedBiography, @NonNull TextView outdatedCompany, @NonNull TextView outdatedName,
      @NonNull ImageView outdatedPhoto, @NonNull TextView outdatedPlaceholder, @NonNull TextView outdatedPosition,
      @NonNull RecyclerView recyclerView, @NonNull ExpandableTextLayout updatedBiography,
      @NonNull TextView updatedCompany, @NonNull TextView updatedName, @NonNull CircleImageView updatedPhoto,
      @NonNull TextView updatedPlaceholder, @NonNull TextView updatedPosition) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.biographyHeader = biographyHeader;
    this.cancelButton = cancelButton;
    this.detailsHeader = detailsHeader;
    this.outdatedBiography = outdatedBiography;
    this.outdatedCompany = outdatedCompany;
    this.outdatedName = outdatedName;
    this.outdatedPhoto = outdatedPhoto;
    this.outdatedPlaceholder = outdatedPlaceholder;
    this.outdatedPosition = outdatedPosition;
    this.recyclerView = recyclerView;
    this.updatedBiography = updatedBiography;
    this.updatedCompany = updatedCompany;
    this.updatedName = updatedName;
    this.updatedPhoto = updatedPhoto;
    this.updatedPlaceholder = updatedPlaceholder;
    this.updatedPosition = updatedPosition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only factory here. Passing a root that does not contain all seventeen ids throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static FragmentPersonMaskBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception,
    // with id holding the lookup that returned null.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }
      id = R.id.biographyHeader;
      TextView biographyHeader = ViewBindings.findChildViewById(rootView, id);
      if (biographyHeader == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.detailsHeader;
      TextView detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }
      id = R.id.outdatedBiography;
      TextView outdatedBiography = ViewBindings.findChildViewById(rootView, id);
      if (outdatedBiography == null) {
        break missingId;
      }
      id = R.id.outdatedCompany;
      TextView outdatedCompany = ViewBindings.findChildViewById(rootView, id);
      if (outdatedCompany == null) {
        break missingId;
      }
      id = R.id.outdatedName;
      TextView outdatedName = ViewBindings.findChildViewById(rootView, id);
      if (outdatedName == null) {
        break missingId;
      }
      id = R.id.outdatedPhoto;
      ImageView outdatedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (outdatedPhoto == null) {
        break missingId;
      }
      id = R.id.outdatedPlaceholder;
      TextView outdatedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (outdatedPlaceholder == null) {
        break missingId;
      }
      id = R.id.outdatedPosition;
      TextView outdatedPosition = ViewBindings.findChildViewById(rootView, id);
      if (outdatedPosition == null) {
        break missingId;
      }
      // Lookups follow constructor-argument order, so recyclerView is checked after all outdated
      // views and before any updated view; a tree missing both outdatedName and updatedName
      // reports outdatedName.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.updatedBiography;
      ExpandableTextLayout updatedBiography = ViewBindings.findChildViewById(rootView, id);
      if (updatedBiography == null) {
        break missingId;
      }
      id = R.id.updatedCompany;
      TextView updatedCompany = ViewBindings.findChildViewById(rootView, id);
      if (updatedCompany == null) {
        break missingId;
      }
      id = R.id.updatedName;
      TextView updatedName = ViewBindings.findChildViewById(rootView, id);
      if (updatedName == null) {
        break missingId;
      }
      id = R.id.updatedPhoto;
      CircleImageView updatedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (updatedPhoto == null) {
        break missingId;
      }
      id = R.id.updatedPlaceholder;
      TextView updatedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (updatedPlaceholder == null) {
        break missingId;
      }
      id = R.id.updatedPosition;
      TextView updatedPosition = ViewBindings.findChildViewById(rootView, id);
      if (updatedPosition == null) {
        break missingId;
      }
      return new FragmentPersonMaskBinding(rootView, acceptButton, biographyHeader, cancelButton,
          detailsHeader, outdatedBiography, outdatedCompany, outdatedName, outdatedPhoto,
          outdatedPlaceholder, outdatedPosition, recyclerView, updatedBiography, updatedCompany,
          updatedName, updatedPhoto, updatedPlaceholder, updatedPosition);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, if only
    // cancelButton is absent, the message ends in id/cancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
