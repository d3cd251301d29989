/*
 * Declares the state a paging screen exposes: its current items and a refreshing flag.
 */
package net.pelvevik.androidcolocator.paging;

import java.util.List;

import net.pelvevik.androidcolocator.base.ViewState;

/**
 * Base Paging ViewState
 */
public interface PagingViewState<T> extends ViewState {

    List<T> getItems();

    boolean isRefreshing();
}
