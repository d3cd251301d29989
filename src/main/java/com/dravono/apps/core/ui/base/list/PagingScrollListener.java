package com.dravono.apps.core.ui.base.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the fragment's view model for the next page when a forward scroll brings the list end
 * within threshold items.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

  final int threshold;
  final PagingListFragment<?, ?, ?> fragment;

  public PagingScrollListener(int threshold, PagingListFragment<?, ?, ?> fragment) {
    super();
    this.threshold = threshold;
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    // Only forward scrolling, down or right, counts. The 0,0 callback RecyclerView sends after a
    // layout pass is ignored.
    if (dy > 0 || dx > 0) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // An empty list never triggers a load here; the first page comes from onAction.
      if (!(layoutManager != null && layoutManager.getItemCount() == 0)) {
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        if (linearLayoutManager == null) {
          return;
        }
        // This holds the number of attached children. Example: first visible 15,
        // 6 children, 20 items, threshold 0; 15 + 6 = 21, which is at least 20, so the next page
        // loads. Repeated calls are filtered by canLoadNextPage.
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        // load more once the end of the list comes within the threshold
        if (linearLayoutManager.findFirstVisibleItemPosition() + childCount >= itemCount - threshold) {
          PagingListFragment.viewModelOf(fragment).loadNextPage();
        }
      }
    }
  }
}
