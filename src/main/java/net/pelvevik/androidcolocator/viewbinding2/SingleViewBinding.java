/*
 * Binding for a layout that is a single view; bind uses the given view as both the root and the
 * view field.
 */
package net.pelvevik.androidcolocator.viewbinding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private SingleViewBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check turns a null into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice, so view and getRoot() return the same object.
    return new SingleViewBinding(rootView, rootView);
  }
}
