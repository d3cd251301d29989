package net.pelvevik.androidcolocator.paging;

import java.util.List;

/**
 * State of a paged request list: how many requests there are in all and how many are new, whether
 * the next page is loading, the requests loaded so far and the last error.
 */
public interface ViewState<T> extends net.pelvevik.androidcolocator.base.ViewState {
    int getAllCount();

    int getNewCount();

    boolean isNextPageLoading();

    List<T> getRequests();
}
