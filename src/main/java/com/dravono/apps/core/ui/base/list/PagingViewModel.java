/*
 * Drives cursor-based paging with RxJava for a list state. onAction resets the cursors, posts the
 * initial state and loads the first page. loadNextPage and loadPrevPage subscribe to the
 * subclass's page observables on the IO scheduler, pair each emitted page with the one emitted
 * before it, and hand both pages to onNextPageLoaded or onPrevPageLoaded. Those methods update the
 * cursors, and then onPageLoaded swaps the previous emission's items for the new ones and calls
 * submitItems. All of these paths share the cursor fields, the refreshing and fetching flags and
 * the two disposables, and these values decide whether a new load may start.
 */
package com.dravono.apps.core.ui.base.list;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.base.ActionCallback;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public abstract class PagingViewModel<ITEM, S extends PagingViewState<ITEM>>
    extends BaseEventViewModel<S>
    implements ActionCallback {

  /**
   * Seed for the scan in both load methods, so the first real page is paired with an empty page
   * and removes nothing from the state.
   */
  private final CursorPaginatedResponse<ITEM> emptyPage =
      CursorPaginatedResponse.Companion.empty();
  private io.reactivex.rxjava3.disposables.Disposable nextPageDisposable;
  private io.reactivex.rxjava3.disposables.Disposable prevPageDisposable;
  /**
   * Set by onAction, so that the first page to arrive after a reset sets all four cursor fields in
   * onPageLoaded. Cleared on every page load.
   */
  private boolean resetPending;
  private boolean hasNextPage = true;
  private String pageKey;
  private boolean hasPrevPage;
  private String nextPageKey;
  private boolean fetchingNewPage;
  private boolean refreshing;

  /**
   * Reports inserted items only when pageKey is set and differs from the new end cursor, which
   * skips the first page after a reset and a repeat of the same page. It counts the SimpleUser
   * items already in the state and calls onItemsInserted(count + new, new). For example, 20 users
   * in the state and a page of 10 items give onItemsInserted(30, 10).
   */
  private void updateItemCount(final CursorPaginatedResponse<?> curr) {
    String pageKey = this.pageKey;
    if (pageKey != null && !Intrinsics.areEqual(pageKey, curr.getEndCursor())) {
      final List items = ((PagingViewState) getState()).getItems();
      int userCount = 0;

      if (!(items instanceof Collection) || !items.isEmpty()) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
          // a count past Integer.MAX_VALUE is reported as an overflow
          if (iterator.next() instanceof SimpleUser && ++userCount < 0) {
            CollectionsKt.throwCountOverflow();
          }
        }
      }

      int newItemsCount = curr.getItems().size();
      this.onItemsInserted(userCount + newItemsCount, newItemsCount);
    }
  }

  /**
   * Runs from doFinally, after completion, error or dispose, and clears both flags so that a new
   * load or refresh is reflected correctly.
   */
  private static final void finishNextPageFetch(final PagingViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.refreshing = false;
    this$0.fetchingNewPage = false;
  }

  /**
   * Shifts the window: the old current page becomes prev and the newly emitted page becomes curr.
   */
  private static final Pair nextPageScan(final Pair previous,
      CursorPaginatedResponse page) {
    return TuplesKt.to(previous.getSecond(), page);
  }

  private static final void finishPrevPageFetch(final PagingViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.refreshing = false;
    this$0.fetchingNewPage = false;
  }

  private static final Pair prevPageScan(final Pair previous,
      CursorPaginatedResponse page) {
    return TuplesKt.to(previous.getSecond(), page);
  }

  public abstract S getInitialState();

  public abstract io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<ITEM>> getNextPageObservable();

  protected abstract void onPageError(Throwable t);

  protected abstract void submitItems(final List<? extends ITEM> items);

  public abstract void onItemsInserted(int index, int count);

  protected final String getPageKey() {
    return this.pageKey;
  }

  protected final String getNextPageKey() {
    return this.nextPageKey;
  }

  protected final boolean isFetchingNewPage() {
    return this.fetchingNewPage;
  }

  protected final void setFetchingNewPage(final boolean value) {
    this.fetchingNewPage = value;
  }

  protected final boolean isRefreshing() {
    return this.refreshing;
  }

  /**
   * Requires that more pages exist and that nextPageDisposable passes isNullOrEmpty, which keeps a
   * second next-page load from starting while one is tracked.
   */
  protected boolean canLoadNextPage() {
    return this.hasNextPage
            && RxExtensionsKt.isNullOrEmpty(this.nextPageDisposable);
  }

  protected void onNextPageStart() {
  }

  /**
   * hasPrevPage starts false and is set only from a loaded page. Previous pages can therefore load
   * only after some page has reported that one exists.
   */
  protected boolean canLoadPrevPage() {
    return this.hasPrevPage
            && RxExtensionsKt.isNullOrEmpty(this.prevPageDisposable);
  }

  protected void onPrevPageStart() {
  }

  /**
   * Appends the new items after the current ones, for previous-page loads as well as next-page
   * loads.
   */
  protected List<ITEM> mergeItems(final List<? extends ITEM> current,
      final List<? extends ITEM> newItems) {
    Intrinsics.checkNotNullParameter(current, "current");
    Intrinsics.checkNotNullParameter(newItems, "new");

    return CollectionsKt.plus(current, newItems);
  }

  protected void onPageLoaded(final CursorPaginatedResponse<ITEM> prev,
      final CursorPaginatedResponse<ITEM> curr) {
    Intrinsics.checkNotNullParameter(prev, "prev");
    Intrinsics.checkNotNullParameter(curr, "curr");
    // Only the first page after a reset sets the cursors for both directions. Later pages leave
    // this to onNextPageLoaded or onPrevPageLoaded.
    if (resetPending) {
      this.hasNextPage = curr.getHasNextPage();
      this.pageKey = curr.getEndCursor();
      this.hasPrevPage = curr.getHasPreviousPage();
      this.nextPageKey = curr.getStartCursor();
    }
    // Cleared before the merge, so later emissions are handled as normal pages. Merge example:
    // state [a, b, c], prev items [c] and curr items [c2, d] give [a, b] after minus and [a, b,
    // c2, d] after the merge. minus drops every element equal to one in prev, so duplicates
    // elsewhere in the list go too.
    this.resetPending = false;
    // replace the items of the previous emission with those of the current one
    this.submitItems(this.mergeItems(CollectionsKt.minus(((PagingViewState) getState()).getItems(), prev.getItems()), curr.getItems()));
  }

  protected void onNextPageLoaded(final CursorPaginatedResponse<ITEM> prev,
      final CursorPaginatedResponse<ITEM> curr) {
    Intrinsics.checkNotNullParameter(prev, "prev");
    Intrinsics.checkNotNullParameter(curr, "curr");
    // updateItemCount compares the old pageKey with the new end cursor, so it must run before
    // pageKey is overwritten two lines below.
    updateItemCount(curr);
    hasNextPage = curr.getHasNextPage();
    pageKey = curr.getEndCursor();
    onPageLoaded(prev, curr);
  }

  protected void onPrevPageLoaded(final CursorPaginatedResponse<ITEM> prev,
      final CursorPaginatedResponse<ITEM> curr) {
    Intrinsics.checkNotNullParameter(prev, "prev");
    Intrinsics.checkNotNullParameter(curr, "curr");
    // A previous-page load moves only the fields for that direction; pageKey and hasNextPage keep
    // their values.
    hasPrevPage = curr.getHasPreviousPage();
    nextPageKey = curr.getStartCursor();
    onPageLoaded(prev, curr);
  }

  /**
   * A subclass can return false here to make onAction do nothing.
   */
  protected boolean canRefresh() {
    return true;
  }

  protected void onRefreshStart() {
  }

  @Override
  public void onAction() {
    if (!canRefresh()) {
      return;
    }

    // The old subscriptions are disposed before refreshing is set. Disposing runs their doFinally,
    // which clears refreshing and fetchingNewPage, so doing this in the other order would lose the
    // new refreshing flag.
    resetPending = true;
    io.reactivex.rxjava3.disposables.Disposable disposable = this.nextPageDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    io.reactivex.rxjava3.disposables.Disposable disposable2 = this.prevPageDisposable;
    if (disposable2 != null) {
      disposable2.dispose();
    }

    // Cursors return to the state of an empty list: no known previous page, a next page assumed to
    // exist, and no keys.
    this.hasPrevPage = false;
    this.nextPageKey = null;
    this.hasNextPage = true;
    this.pageKey = null;
    this.refreshing = true;
    // The initial state is posted before the first page arrives, so onPageLoaded merges that page
    // into its items.
    BaseEventViewModel.postStateDefault(this, getInitialState(), null, 2, null);
    onRefreshStart();
    // loadNextPage still goes through canLoadNextPage, which hasNextPage = true allows on that
    // side.
    loadNextPage();
  }

  public void loadNextPage() {
    if (!canLoadNextPage()) {
      return;
    }

    onNextPageStart();

    // Set before subscribing. doFinally clears it once the page stream ends or is disposed.
    this.fetchingNewPage = true;

    final class PageErrorReference extends FunctionReferenceImpl implements Function1 {
      PageErrorReference(PagingViewModel<ITEM, S> viewModel) {
        super(1, viewModel, PagingViewModel.class, "onPageError", "onPageError(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object p1) {
        handleError((Throwable) p1);
        return Unit.INSTANCE;
      }

      public final void handleError(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        ((PagingViewModel) this.receiver).onPageError(p1);
      }
    }

    PagingViewModel this$0 = this;
    // No observeOn is applied, so the page callbacks and submitItems run on the thread the source
    // emits on, which is the IO scheduler unless the source switches threads.
    io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<ITEM>> observable = this.getNextPageObservable().subscribeOn(this.getSchedulerProvider().getIoScheduler()).doFinally(() -> finishNextPageFetch(this$0));
    // Example: emissions P1 then P2 yield the pairs (empty, P1) and (P1, P2) once skip(1) drops
    // the seed. A source that re-emits updated versions of a page therefore replaces that page's
    // items on each emission.
    CursorPaginatedResponse<ITEM> emptyPage = this.emptyPage;

    // pair each page with the one emitted before it and drop the seed pair
    io.reactivex.rxjava3.core.Observable pageObservable = observable.scan(TuplesKt.to(emptyPage, emptyPage), (t1, t2) -> nextPageScan(t1, t2)).skip(1L);
    Intrinsics.checkNotNullExpressionValue(pageObservable, "nextPageObservable()\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doFinally {\n                    isRefreshing = false\n                    isFetchingNewPage = false\n                }\n                .scan(emptyPage to emptyPage) { t1, t2 ->\n                    t1.second to t2\n                }\n                .skip(1)");

    final class NextPageConsumer extends Lambda implements Function1 {
      NextPageConsumer() {
        super(1);
      }

      public final void onSuccess(Pair<CursorPaginatedResponse<ITEM>, CursorPaginatedResponse<ITEM>> pair) {
        PagingViewModel.this.onNextPageLoaded(pair.getFirst(), pair.getSecond());
      }

      @Override
      public Object invoke(Object p1) {
        onSuccess((Pair) p1);
        return Unit.INSTANCE;
      }
    }

    // Errors go to onPageError, and completion does nothing. The disposable is stored, so
    // canLoadNextPage and onAction can see and cancel this load.
    nextPageDisposable = trackDisposable(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(pageObservable, new PageErrorReference(this), () -> kotlin.Unit.INSTANCE, new NextPageConsumer()));
  }

  /**
   * Same pipeline as loadNextPage, but fed by getPrevPageObservable and finished by
   * onPrevPageLoaded; unlike loadNextPage, it is final.
   */
  public final void loadPrevPage() {
    if (!canLoadPrevPage()) {
      return;
    }

    onPrevPageStart();

    this.fetchingNewPage = true;

    final class PageErrorReference extends FunctionReferenceImpl implements Function1 {
      PageErrorReference(PagingViewModel<ITEM, S> viewModel) {
        super(1, viewModel, PagingViewModel.class, "onPageError", "onPageError(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object p1) {
        handleError((Throwable) p1);
        return Unit.INSTANCE;
      }

      public final void handleError(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        ((PagingViewModel) this.receiver).onPageError(p1);
      }
    }

    PagingViewModel this$0 = this;
    io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<ITEM>> observable = getPrevPageObservable().subscribeOn(getSchedulerProvider().getIoScheduler()).doFinally(() -> finishPrevPageFetch(this$0));
    CursorPaginatedResponse<ITEM> emptyPage = this.emptyPage;

    // pair each page with the one emitted before it and drop the seed pair
    io.reactivex.rxjava3.core.Observable pageObservable = observable.scan(TuplesKt.to(emptyPage, emptyPage), (t1, t2) -> prevPageScan(t1, t2)).skip(1L);
    Intrinsics.checkNotNullExpressionValue(pageObservable, "prevPageObservable()\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doFinally {\n                    isRefreshing = false\n                    isFetchingNewPage = false\n                }\n                .scan(emptyPage to emptyPage) { t1, t2 ->\n                    t1.second to t2\n                }\n                .skip(1)");

    final class PrevPageConsumer extends Lambda implements Function1 {
      PrevPageConsumer() {
        super(1);
      }

      public final void onSuccess(Pair<CursorPaginatedResponse<ITEM>, CursorPaginatedResponse<ITEM>> pair) {
        PagingViewModel.this.onPrevPageLoaded(pair.getFirst(), pair.getSecond());
      }

      @Override
      public Object invoke(Object p1) {
        onSuccess((Pair) p1);
        return Unit.INSTANCE;
      }
    }

    prevPageDisposable = trackDisposable(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(pageObservable, new PageErrorReference(this), () -> kotlin.Unit.INSTANCE, new PrevPageConsumer()));
  }

  /**
   * By default this fails with NotImplementedError, which loadPrevPage passes to onPageError.
   * Subclasses that support previous pages override it.
   */
  public io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<ITEM>> getPrevPageObservable() {
    io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<ITEM>> observable = io.reactivex.rxjava3.core.Observable.error(new NotImplementedError(Intrinsics.stringPlus("Previous page not implemented for the ViewModel: ", this.getClass().getName())));

    Intrinsics.checkNotNullExpressionValue(observable, "error(NotImplementedError(\"Previous page not implemented for the ViewModel: \" +\n                this.javaClass.name))");
    return observable;
  }
}
