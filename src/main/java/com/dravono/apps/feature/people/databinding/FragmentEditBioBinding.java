/*
 * Wraps the inflated fragment_edit_bio layout: an edit text, a footer, a header, an item list, and
 * next and previous page buttons. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves all six views by id in field order and builds the binding only when every
 * one is present.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

/**
 * View binding of fragment_edit_bio.
 */
public final class FragmentEditBioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ButtonUnderlined nextPageButton;

  @NonNull
  public final ButtonUnderlined prevPageButton;

  private FragmentEditBioBinding(@NonNull View rootView, @NonNull EditText editText, @NonNull View footer, @NonNull TextView header, @NonNull RecyclerView itemList, @NonNull ButtonUnderlined nextPageButton, @NonNull ButtonUnderlined prevPageButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.footer = footer;
    this.header = header;
    this.itemList = itemList;
    this.nextPageButton = nextPageButton;
    this.prevPageButton = prevPageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. The view is added to parent below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id left at that view's id. So the first missing
    // view among editText, footer, header, itemList, nextPageButton and prevPageButton is the one
    // reported, and the views after it are not looked up.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.nextPageButton;
      ButtonUnderlined nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }
      id = R.id.prevPageButton;
      ButtonUnderlined prevPageButton = ViewBindings.findChildViewById(rootView, id);
      if (prevPageButton == null) {
        break missingId;
      }
      return new FragmentEditBioBinding(rootView, editText, footer, header, itemList, nextPageButton, prevPageButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure
    // surfaces as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

