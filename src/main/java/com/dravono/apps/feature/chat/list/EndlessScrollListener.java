/*
 * Watches scroll events on a RecyclerView and calls fetchNextPage on the fragment's view model
 * when a forward scroll brings the last visible row within threshold rows of the end. Only lists
 * with a LinearLayoutManager are checked.
 */
package com.dravono.apps.feature.chat.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Asks the view model for the next page once the list is scrolled near its end.
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Number of rows from the end at which the next page is requested.
     */
    final int threshold;
    final ChatListFragment fragment;

    public EndlessScrollListener(
            final int threshold,
            @NonNull final ChatListFragment fragment
    ) {
        this.threshold = threshold;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(
                recyclerView, "recyclerView"
        );
        // Scrolling up or left, or a call with both deltas zero, never triggers a fetch.
        if (dy > 0 || dx > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Empty lists are skipped; a null layout manager passes here and returns below.
            if (!(layoutManager != null && layoutManager.getItemCount() == 0)) {
                layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager lm =
                        layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

                if (lm == null) return;
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();

                // Example: threshold 5, first visible 40, 8 visible, 52 total gives 48 >= 47, so a
                // fetch fires, and again on each later forward scroll while this holds.
                if (lm.findFirstVisibleItemPosition() + visibleItemCount >= (totalItemCount - threshold)) {
                    ChatListFragment.getViewModel(fragment).fetchNextPage();
                }
            }
        }
    }
}
