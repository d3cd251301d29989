/*
 * Holds typed references to the four views of the fragment_edit_custom_fields layout: the next and
 * previous page buttons, a RecyclerView and a title TextView. The inflate overloads inflate the
 * layout and then delegate to bind. bind resolves the four ids in order and either builds the
 * binding or throws NullPointerException naming the first id that is absent.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

/**
 * View binding of fragment_edit_custom_fields.
 */
public final class FragmentEditCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonUnderlined nextPageButton;

  @NonNull
  public final ButtonUnderlined prevPageButton;

  /**
   * Only the RecyclerView widget itself is bound here; whatever adapter and layout manager it
   * needs must be supplied by the code using this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private FragmentEditCustomFieldsBinding(@NonNull View rootView, @NonNull ButtonUnderlined nextPageButton, @NonNull ButtonUnderlined prevPageButton, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nextPageButton = nextPageButton;
    this.prevPageButton = prevPageButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomFieldsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCustomFieldsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView runs only when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCustomFieldsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path below, with id still
    // holding the id that failed.
    missingId: {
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
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new FragmentEditCustomFieldsBinding(rootView, nextPageButton, prevPageButton, recyclerView, titleText);
    }
    // If titleText alone is absent, the first three lookups succeed and the message names the
    // titleText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

