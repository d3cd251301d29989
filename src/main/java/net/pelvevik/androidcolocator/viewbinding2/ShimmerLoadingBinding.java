/*
 * Binding for a FrameLayout loading layout that bind checks for fourteen required children: two
 * wrapped as SingleViewBindings, one ShimmerFrameLayout and eleven plain views. The lookups run in
 * a fixed order and stop at the first absent id with a NullPointerException naming it. Only the
 * root is kept and exposed through getRoot.
 */
package net.pelvevik.androidcolocator.viewbinding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Receives the root and all fourteen looked-up children, but stores only the root.
   */
  private ShimmerLoadingBinding(@NonNull FrameLayout rootView, @NonNull SingleViewBinding svLoading1,
      @NonNull SingleViewBinding svLoading2, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull View svLoading3, @NonNull View svLoading4, @NonNull View svLoading5,
      @NonNull View svLoading6, @NonNull View svLoading7, @NonNull View svLoading8,
      @NonNull View svLoading9, @NonNull View svLoading10, @NonNull View svLoading11,
      @NonNull View svLoading12, @NonNull View svLoading13) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    // The id variable is reused for every lookup, so each error message names the id being
    // searched at that moment.
    int id = R.id.svLoading1;
    View svLoading1View = ViewBindings.findChildViewById(rootView, id);
    if (svLoading1View == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The found child becomes the root of its own SingleViewBinding, whose view field is that same
    // child.
    SingleViewBinding svLoading1 = SingleViewBinding.bind(svLoading1View);

    // If both svLoading2 and svLoading5 are missing, this check throws first and svLoading5 is
    // never reached.
    id = R.id.svLoading2;
    View svLoading2View = ViewBindings.findChildViewById(rootView, id);
    if (svLoading2View == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    SingleViewBinding svLoading2 = SingleViewBinding.bind(svLoading2View);

    id = R.id.shimmerView;
    // Typed lookup: a view under this id that is not a ShimmerFrameLayout throws
    // ClassCastException at this assignment.
    ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
    if (shimmerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading3;
    // From here the remaining eleven children are only checked for presence as plain views, so any
    // view type satisfies them.
    View svLoading3 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading4;
    View svLoading4 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading5;
    View svLoading5 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading6;
    View svLoading6 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading7;
    View svLoading7 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading7 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading8;
    View svLoading8 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading8 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading9;
    View svLoading9 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading9 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading10;
    View svLoading10 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading10 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading11;
    View svLoading11 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading11 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading12;
    View svLoading12 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading12 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.svLoading13;
    View svLoading13 = ViewBindings.findChildViewById(rootView, id);
    if (svLoading13 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast comes last, so every missing child is reported before a root that is not a
    // FrameLayout.
    return new ShimmerLoadingBinding((FrameLayout) rootView, svLoading1, svLoading2, shimmerView,
        svLoading3, svLoading4, svLoading5, svLoading6, svLoading7, svLoading8, svLoading9,
        svLoading10, svLoading11, svLoading12, svLoading13);
  }
}
