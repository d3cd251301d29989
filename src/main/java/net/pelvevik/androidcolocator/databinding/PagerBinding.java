package net.pelvevik.androidcolocator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import net.pelvevik.androidcolocator.res.ResourceIds;
import net.pelvevik.androidcolocator.v2.ViewBinding;
import net.pelvevik.androidcolocator.v2.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.ShimmerLoadingBinding;

/**
 * Only pager, emptyView, headerBinding and tabLayout are kept. appBarLayout, placeholder, toolbar
 * and bottomView must still exist, or bind throws.
 */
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

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // DetailBinding uses ResourceIds.content for a NestedScrollView; in this layout the same id
      // holds the ViewPager2.
      id = ResourceIds.content;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      LottieEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The loading layout is bound at once as a ShimmerLoadingBinding. A child missing inside it
      // throws from there, before tabLayout, toolbar and bottomView are checked.
      ShimmerLoadingBinding binding_headerBinding = ShimmerLoadingBinding.bind(headerBinding);

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Another type throws ClassCastException once all
      // eight children are found.
      return new PagerBinding((CoordinatorLayout) rootView, appBarLayout, pager, emptyView,
          placeholderView, binding_headerBinding, tabLayout, toolbar, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
