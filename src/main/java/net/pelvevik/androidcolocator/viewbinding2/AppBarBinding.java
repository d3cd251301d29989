/*
 * Binding for a layout whose root view is itself the AppBarLayout; bind casts the view and exposes
 * it through getRoot.
 */
package net.pelvevik.androidcolocator.viewbinding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check raises the exception with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    AppBarLayout Layout = (AppBarLayout) rootView;

    return new AppBarBinding(Layout, Layout);
  }
}
