/*
 * Binds a detail screen whose root is a CoordinatorLayout, reaching into two included layouts. The
 * header child is bound through ProfileCardBinding and the footer child through ShimmerBinding.
 * bind walks six ids in order and stops at the first missing one, throwing NullPointerException
 * with that id's resource name. Each nested bind runs as soon as its child is found, so a failure
 * inside it surfaces before later ids are checked. The scroll view and the placeholder view must
 * exist for bind to succeed, but they are not kept as fields.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProfileCardBinding includeHeader;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ShimmerBinding footer;

  private DetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileCardBinding includeHeader, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout container, @NonNull Button actionButton, @NonNull View spacerView,
      @NonNull ShimmerBinding footer) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.container = container;
    this.actionButton = actionButton;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Whatever ProfileCardBinding.bind throws propagates from here, before content, container,
      // actionButton, placeholder and footer are looked up.
      ProfileCardBinding binding_includeHeader = ProfileCardBinding.bind(includeHeader);

      id = R.id.content;
      // In this layout R.id.content must be a NestedScrollView. A child of another type under this
      // id fails the assignment with ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is looked up last, so this nested bind runs only after all five earlier lookups
      // have succeeded. Anything it throws passes out unchanged.
      ShimmerBinding binding_footer = ShimmerBinding.bind(footer);

      // The root cast comes last, so a non-CoordinatorLayout root is detected only once every
      // child, including both nested bindings, has been resolved.
      return new DetailBinding((CoordinatorLayout) rootView, binding_includeHeader, scrollView,
          container, actionButton, spacerView, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
