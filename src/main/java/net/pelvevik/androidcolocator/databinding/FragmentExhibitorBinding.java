/*
 * Holds typed references to the exhibitor screen's views, resolved once from a root that is
 * already inflated. bind looks up the hint include, the list and the scroll view by id. It wraps
 * the hint through IncludeExhibitorHintBinding.bind and casts the root itself to the
 * pull-to-refresh layout, so getRoot and refreshLayout return the same object. The first missing
 * child stops the lookups, and bind throws with that id's resource name.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_exhibitor: the hint and the sections list inside a scroll view, under a
 * pull-to-refresh.
 */
public final class FragmentExhibitorBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IncludeExhibitorHintBinding exhibitorHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentExhibitorBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IncludeExhibitorHintBinding exhibitorHint, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.exhibitorHint = exhibitorHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // names the view that was missing; the message is built after the block from that id.
    missingId: {
      id = R.id.exhibitorHint;
      View exhibitorHint = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorHint == null) {
        break missingId;
      }
      IncludeExhibitorHintBinding binding_exhibitorHint = IncludeExhibitorHintBinding.bind(exhibitorHint);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is the root itself, and the cast throws
      // ClassCastException if the root is another view type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentExhibitorBinding((SwipeRefreshLayout) rootView, binding_exhibitorHint,
          recyclerView, refreshLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
