/*
 * Wraps a root that is itself a TextView: bind does no lookups and only casts, so another view
 * type throws ClassCastException and no missing-view error can occur.
 */
package net.pelvevik.androidcolocator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds include_call_banner: a one-line notice over the call.
 */
public final class IncludeCallBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeCallBannerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallBannerBinding bind(@NonNull View rootView) {
    return new IncludeCallBannerBinding((TextView) rootView);
  }
}
