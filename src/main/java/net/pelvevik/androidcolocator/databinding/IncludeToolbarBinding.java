/*
 * Wraps a root that is itself the toolbar: bind only casts, and rootView and toolbarView both hold
 * that same Toolbar, so a root of another type throws ClassCastException.
 */
package net.pelvevik.androidcolocator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds include_toolbar: a toolbar on its own.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarView;

  private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // The same object as the root; no child lookup takes place.
    Toolbar toolbarView = (Toolbar) rootView;
    return new IncludeToolbarBinding((Toolbar) rootView, toolbarView);
  }
}
