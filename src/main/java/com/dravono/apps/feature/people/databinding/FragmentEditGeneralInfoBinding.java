/*
 * Holds typed references to the nine views of the fragment_edit_general_info layout. These are
 * four ValidableEditText name and job fields, a CircleImageView with a placeholder TextView, a
 * FloatingActionButton for adding an image, and the page navigation buttons. The inflate overloads
 * build the layout and call bind. bind checks each id in turn and constructs the binding only when
 * all nine are present; otherwise it throws NullPointerException with the name of the first
 * missing id.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.ValidableEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of fragment_edit_general_info.
 */
public final class FragmentEditGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be a FloatingActionButton (or subclass) in the layout, because bind assigns the lookup to
   * a local of that type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton addImageButton;

  /**
   * company, firstName, job and lastName all share the ValidableEditText type, so any of them
   * declared as a plain EditText in the layout would fail the cast in bind.
   */
  @NonNull
  public final ValidableEditText company;

  @NonNull
  public final ValidableEditText firstName;

  /**
   * A CircleImageView rather than a plain ImageView. placeholderText is a separate, independently
   * bound view, so showing one and hiding the other is up to the caller.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ValidableEditText job;

  @NonNull
  public final ValidableEditText lastName;

  @NonNull
  public final ButtonUnderlined nextPageButton;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final ButtonUnderlined prevPageButton;

  private FragmentEditGeneralInfoBinding(@NonNull View rootView, @NonNull FloatingActionButton addImageButton, @NonNull ValidableEditText company, @NonNull ValidableEditText firstName, @NonNull CircleImageView image, @NonNull ValidableEditText job, @NonNull ValidableEditText lastName, @NonNull ButtonUnderlined nextPageButton, @NonNull TextView placeholderText, @NonNull ButtonUnderlined prevPageButton) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.company = company;
    this.firstName = firstName;
    this.image = image;
    this.job = job;
    this.lastName = lastName;
    this.nextPageButton = nextPageButton;
    this.placeholderText = placeholderText;
    this.prevPageButton = prevPageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGeneralInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGeneralInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; parent only provides layout params, and the explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGeneralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments, so when several views are
    // missing, the one reported is the earliest in that sequence.
    missingId: {
      id = R.id.addImageButton;
      FloatingActionButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }
      id = R.id.company;
      ValidableEditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }
      id = R.id.firstName;
      ValidableEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.job;
      ValidableEditText job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }
      id = R.id.lastName;
      ValidableEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.nextPageButton;
      ButtonUnderlined nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }
      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }
      id = R.id.prevPageButton;
      ButtonUnderlined prevPageButton = ViewBindings.findChildViewById(rootView, id);
      if (prevPageButton == null) {
        break missingId;
      }
      return new FragmentEditGeneralInfoBinding(rootView, addImageButton, company, firstName, image, job, lastName, nextPageButton, placeholderText, prevPageButton);
    }
    // getResourceName resolves the failing id back to its package:type/entry name, for example one
    // ending in id/placeholderText when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

