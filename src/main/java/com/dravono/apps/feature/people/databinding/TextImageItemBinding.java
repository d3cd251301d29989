/*
 * Binds the text_image_item row: a ConstraintLayout holding name and description texts, an icon, a
 * text placeholder for the icon, and an included separator. Both inflate methods inflate the
 * layout and hand the root to bind. bind looks up every child by id and builds the binding only if
 * all of them are found. Otherwise it throws a NullPointerException naming the first id it could
 * not find. The separator is wrapped in the nested Separator binding, which holds only that view.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;

/**
 * View binding of text_image_item.
 */
public final class TextImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconPlaceholder;

  @NonNull
  public final TextView name;

  @NonNull
  public final Separator separator;

  private TextImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView iconPlaceholder, @NonNull TextView name, @NonNull Separator separator) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.iconPlaceholder = iconPlaceholder;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to apply its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, and id always holds the one being looked up. If icon
    // is missing, the loop breaks with id set to R.id.icon, and the exception message ends with
    // that id's resource name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.iconPlaceholder;
      TextView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new TextImageItemBinding((ConstraintLayout) rootView, description, icon, iconPlaceholder, name, new Separator(separator));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included separator line. */
  public static final class Separator implements ViewBinding {
    private final View root;

    /**
     * The wrapper does not look inside the included view; it only exposes it as a root.
     */
    Separator(View root) {
      this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
