/*
 * Binds the refreshable_list layout: a SwipeRefreshLayout root holding a header card, a scroll
 * view, a recycler view and a bottom space. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind resolves the children in order and
 * throws NullPointerException naming the first missing id. The header child becomes a nested
 * CardBinding, so the card's own four required views must be present too. The root is reachable
 * both through getRoot and through refreshLayout, which hold the same object.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardBinding listHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Space spacer;

  private ListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardBinding listHeader,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Space spacer) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.listHeader;
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      // CardBinding.bind runs before scrollView is checked. If the header lacks cardTitle, for
      // example, the exception names cardTitle rather than an id of this layout.
      CardBinding binding_listHeader = CardBinding.bind(listHeader);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // After this cast, refreshLayout and rootView refer to the same SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The bottomSpace view must be an android.widget.Space, or the assignment fails with
      // ClassCastException.
      id = R.id.bottomSpace;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ListBinding((SwipeRefreshLayout) rootView, binding_listHeader, scrollView,
          recyclerView, refreshLayout, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The tree is inflated with attachToParent false, so a non-null parent only supplies layout
   * params for the root. The view is added with addView afterwards when requested, which requires
   * parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
