/*
 * Binds an app bar root and its single included toolbar, which is found by id and then handed to
 * IncludeToolbarBinding.bind, so callers reach the toolbar through a nested binding.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds include_app_bar: an app bar holding the included toolbar.
 */
public final class IncludeAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final IncludeToolbarBinding toolbarIncluded;

  private IncludeAppBarBinding(@NonNull AppBarLayout rootView, @NonNull IncludeToolbarBinding toolbarIncluded) {
    this.rootView = rootView;
    this.toolbarIncluded = toolbarIncluded;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppBarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbarIncluded;
    // Looked up as a plain View because the nested bind does its own cast; a missing view throws
    // with the id's resource name before any cast runs.
    View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
    if (toolbarIncluded == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    IncludeToolbarBinding binding_toolbarIncluded = IncludeToolbarBinding.bind(toolbarIncluded);
    return new IncludeAppBarBinding((AppBarLayout) rootView, binding_toolbarIncluded);
  }
}
