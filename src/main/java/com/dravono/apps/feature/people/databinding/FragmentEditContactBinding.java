/*
 * Holds typed references to the views of the fragment_edit_contact layout. There are eleven views:
 * seven EditText fields, two PhoneNumberInputView fields, and the next and previous
 * ButtonUnderlined controls. Either inflate overload builds the layout and passes its root to
 * bind; a caller that already has an inflated tree can call bind directly. bind looks up each view
 * by id in a fixed order and calls the private constructor only once all eleven are found.
 * Otherwise it throws NullPointerException naming the first id it could not find. The object keeps
 * no other state, and getRoot returns the view that was given to bind.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;

/**
 * View binding of fragment_edit_contact.
 */
public final class FragmentEditContactBinding implements ViewBinding {
  /**
   * The layout root passed to bind, returned unchanged by getRoot; every public field is a view
   * found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText companyInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText jobTitleInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final ButtonUnderlined navNext;

  @NonNull
  public final ButtonUnderlined navPrev;

  @NonNull
  public final EditText passwordInput;

  /**
   * Both phone fields are typed PhoneNumberInputView, so the layout must declare them with that
   * class. findChildViewById is generic, so a view of another class fails with ClassCastException
   * when it is assigned to the typed local in bind.
   */
  @NonNull
  public final PhoneNumberInputView phoneInput;

  @NonNull
  public final PhoneNumberInputView secondaryPhoneInput;

  private FragmentEditContactBinding(@NonNull View rootView, @NonNull EditText companyInput, @NonNull EditText confirmPasswordInput, @NonNull EditText emailInput, @NonNull EditText firstNameInput, @NonNull EditText jobTitleInput, @NonNull EditText lastNameInput, @NonNull ButtonUnderlined navNext, @NonNull ButtonUnderlined navPrev, @NonNull EditText passwordInput, @NonNull PhoneNumberInputView phoneInput, @NonNull PhoneNumberInputView secondaryPhoneInput) {
    this.rootView = rootView;
    this.companyInput = companyInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.jobTitleInput = jobTitleInput;
    this.lastNameInput = lastNameInput;
    this.navNext = navNext;
    this.navPrev = navPrev;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.secondaryPhoneInput = secondaryPhoneInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent and false yields a tree with no container layout params that is
    // attached nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup, so after any break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.companyInput;
      EditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }
      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.jobTitleInput;
      EditText jobTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleInput == null) {
        break missingId;
      }
      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }
      id = R.id.navNext;
      ButtonUnderlined navNext = ViewBindings.findChildViewById(rootView, id);
      if (navNext == null) {
        break missingId;
      }
      id = R.id.navPrev;
      ButtonUnderlined navPrev = ViewBindings.findChildViewById(rootView, id);
      if (navPrev == null) {
        break missingId;
      }
      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      PhoneNumberInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.secondaryPhoneInput;
      PhoneNumberInputView secondaryPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneInput == null) {
        break missingId;
      }
      return new FragmentEditContactBinding(rootView, companyInput, confirmPasswordInput, emailInput, firstNameInput, jobTitleInput, lastNameInput, navNext, navPrev, passwordInput, phoneInput, secondaryPhoneInput);
    }
    // Example: if the first six views resolve but navNext does not, the break leaves id at
    // R.id.navNext. The message then ends with that resource's name in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

