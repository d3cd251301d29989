/*
 * Binds a pager screen with a CoordinatorLayout root. Its children are an app bar, a tab layout, a
 * toolbar, a ViewPager2 under R.id.content, an empty-state view, a placeholder, a loading layout
 * and a bottom view. bind checks eight ids in order and throws NullPointerException with the
 * resource name of the first missing one. The loading layout is wrapped in a ShimmerLoadingBinding
 * as soon as it is found. The pager, empty view, loading binding and tab layout are kept as
 * fields; the app bar, placeholder, toolbar and bottom view must exist for bind to succeed but are
 * not stored.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.ShimmerLoadingBinding;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LottieEmptyView emptyView;

  @NonNull
  public final ShimmerLoadingBinding headerBinding;

  @NonNull
  public final TabLayout tabLayout;

  private PagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager2 pager, @NonNull LottieEmptyView emptyView,
      @NonNull View placeholderView, @NonNull ShimmerLoadingBinding headerBinding,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull View bottomView) {
    this.rootView = rootView;
    this.pager = pager;
    this.emptyView = emptyView;
    this.headerBinding = headerBinding;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns a generic result, so a view of the wrong type under one of these ids
   * fails with ClassCastException at the assignment rather than with the missing-id message.
   */
  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // DetailBinding uses R.id.content for a NestedScrollView; in this layout the same id
      // holds the ViewPager2.
      id = R.id.content;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LottieEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // R.id.placeholder is the same id DetailBinding requires for its spacer view. Here it may be
      // any View.
      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before tabLayout, toolbar and bottomView are checked. Exceptions it
      // throws propagate unchanged.
      ShimmerLoadingBinding binding_headerBinding = ShimmerLoadingBinding.bind(headerBinding);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all eight lookups have succeeded.
      return new PagerBinding((CoordinatorLayout) rootView, appBarLayout, pager, emptyView,
          placeholderView, binding_headerBinding, tabLayout, toolbar, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
