/*
 * Wraps the inflated fragment_edit_company layout and exposes its eighteen required child views as
 * typed fields, one of them wrapped in the nested ContentPanel binding. inflate inflates the
 * layout, adds it to the parent only on request, and passes the root to bind. bind looks up each
 * view by id in field order, then either builds the binding with all of them or throws naming the
 * first missing id.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.SwapEditText;

/**
 * View binding of fragment_edit_company.
 */
public final class FragmentEditCompanyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id; it need not be a Button.
   */
  @NonNull
  public final View addPhotoButton;

  @NonNull
  public final Button askAdminPermissionButton;

  @NonNull
  public final Button askUnlinkCompanyButton;

  @NonNull
  public final Button cancelUnlinkButton;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Holds the ContentPanel wrapper, not the raw view. The view itself is contentPanel.contentView.
   */
  @NonNull
  public final ContentPanel contentPanel;

  @NonNull
  public final SwapEditText descriptionField;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final EditText notesField;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AutoCompleteTextView tags;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final Button unlinkButton;

  /**
   * Private, so instances come only from bind, which passes a found view for every field.
   */
  private FragmentEditCompanyBinding(@NonNull View rootView, @NonNull View addPhotoButton, @NonNull Button askAdminPermissionButton, @NonNull Button askUnlinkCompanyButton, @NonNull Button cancelUnlinkButton, @NonNull Spinner categorySpinner, @NonNull ContentPanel contentPanel, @NonNull SwapEditText descriptionField, @NonNull TextView explanation, @NonNull ImageView image, @NonNull EditText nameField, @NonNull EditText notesField, @NonNull View overlay, @NonNull RecyclerView resultList, @NonNull Spinner sortSpinner, @NonNull TextView statusText, @NonNull AutoCompleteTextView tags, @NonNull Toolbar toolbarView, @NonNull Button unlinkButton) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.askAdminPermissionButton = askAdminPermissionButton;
    this.askUnlinkCompanyButton = askUnlinkCompanyButton;
    this.cancelUnlinkButton = cancelUnlinkButton;
    this.categorySpinner = categorySpinner;
    this.contentPanel = contentPanel;
    this.descriptionField = descriptionField;
    this.explanation = explanation;
    this.image = image;
    this.nameField = nameField;
    this.notesField = notesField;
    this.overlay = overlay;
    this.resultList = resultList;
    this.sortSpinner = sortSpinner;
    this.statusText = statusText;
    this.tags = tags;
    this.toolbarView = toolbarView;
    this.unlinkButton = unlinkButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens through addView below, after
    // the parent has supplied layout params.
    View root = inflater.inflate(R.layout.fragment_edit_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not found
    // and skips every later lookup. The block ends normally only through the return at its end.
    missingId: {
      id = R.id.addPhotoButton;
      View addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }
      id = R.id.askAdminPermissionButton;
      Button askAdminPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (askAdminPermissionButton == null) {
        break missingId;
      }
      id = R.id.askUnlinkCompanyButton;
      Button askUnlinkCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (askUnlinkCompanyButton == null) {
        break missingId;
      }
      id = R.id.cancelUnlinkButton;
      Button cancelUnlinkButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelUnlinkButton == null) {
        break missingId;
      }
      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }
      id = R.id.contentPanel;
      // Looked up as a plain View and wrapped in ContentPanel only when the binding is built, so
      // any view class with this id is accepted.
      View contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }
      id = R.id.descriptionField;
      SwapEditText descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.nameField;
      EditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }
      id = R.id.notesField;
      EditText notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }
      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.tags;
      AutoCompleteTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }
      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.unlinkButton;
      Button unlinkButton = ViewBindings.findChildViewById(rootView, id);
      if (unlinkButton == null) {
        break missingId;
      }
      // Arguments follow the constructor's order. contentPanel is the only one wrapped; every
      // other view is passed as found.
      return new FragmentEditCompanyBinding(rootView, addPhotoButton, askAdminPermissionButton, askUnlinkCompanyButton, cancelUnlinkButton, categorySpinner, new ContentPanel(contentPanel), descriptionField, explanation, image, nameField, notesField, overlay, resultList, sortSpinner, statusText, tags, toolbarView, unlinkButton);
    }
    // Turns the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so inflate fails the same way when the layout lacks any of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included content panel around the company details. */
  public static final class ContentPanel implements ViewBinding {
    public final View contentView;

    /**
     * Package-private, so only code in this package can build it. bind does so with the view it
     * looked up.
     */
    ContentPanel(View contentView) {
      this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return contentView;
    }
  }
}
