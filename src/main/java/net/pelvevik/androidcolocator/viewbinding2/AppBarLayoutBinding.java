/*
 * Binding for an AppBarLayout root that must contain a toolbar child; bind finds that child, wraps
 * it in its own ToolbarBinding and keeps it in the public toolbar field.
 */
package net.pelvevik.androidcolocator.viewbinding2;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  private AppBarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails before any child lookup.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id = R.id.toolbar;
    View toolbarView = ViewBindings.findChildViewById(rootView, id);
    if (toolbarView == null) {
      // The error names the missing view by the resource name looked up from its id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bind casts the found view to Toolbar, so a toolbar id on another view type fails
    // there.
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

    return new AppBarLayoutBinding((AppBarLayout) rootView, appBar, toolbar);
  }
}
