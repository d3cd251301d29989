/*
 * Base view model for a cursor-paginated list of requests that the user can mark seen, accept or
 * reject. fetchNextPage asks the subclass's nextPageObservable for 25 items after the stored
 * cursor on the IO scheduler, merges the page into state by id and keeps the new cursor and
 * hasNextPage; the isFetchingNextPage flag allows one fetch at a time. Accept, reject and
 * mark-seen first rewrite the matching request through the subclass's transformRequest, then call
 * the repository, and accepted or rejected requests leave the list 2500 ms after success. Every
 * state change goes through postState$default, whose mask picks which postState arguments are read
 * back from the current state. While an accept or reject call runs, its id sits in
 * updatedRequests, so the obsolete-request stream does not remove that row.
 */
package com.dravono.apps.android.ui.notification.request;

import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.ViewState;
import net.pelvevik.androidcolocator.requests.Request;
import net.pelvevik.androidcolocator.requests.RequestStatus;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.util.CrashReporter;

public abstract class NotificationRequestsViewModel<T extends Request, S extends ViewState<T>> extends BaseEventViewModel<S> {
    private static final Companion Companion = new Companion(null);
    private static final int PER_PAGE = 25;

    /**
     * Cursor sent with the next page request; null asks for the first page, and reload sets it
     * back to null.
     */
    private String afterCursor;

    private final AppStateManager appStateManager;
    /**
     * Starts true so the first fetchNextPage runs; each response overwrites it, and once it is
     * false fetchNextPage does nothing until reload.
     */
    private boolean hasNextPage = true;
    /**
     * Set when a fetch starts and cleared only in the fetch pipeline's doFinally, so fetchNextPage
     * calls made while a page is loading return at once.
     */
    private boolean isFetchingNextPage;
    private boolean isSwipeEnabled;
    private final NotificationRepository notificationRepository;

    /**
     * Ids of requests whose accept or reject call is running; every read and write locks on the
     * set itself, because the obsolete filter runs on the IO scheduler while the add happens on
     * the subscribing thread.
     */
    private final HashSet<String> updatedRequests = new HashSet<>();

    public NotificationRequestsViewModel(NotificationRepository notificationRepository, AppStateManager appStateManager) {
        super();
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
        this.notificationRepository = notificationRepository;
        this.appStateManager = appStateManager;
    }

    protected final NotificationRepository getNotificationRepository() {
        return this.notificationRepository;
    }

    /**
     * Sends the message both to the app log and to the crash reporter.
     */
    protected final void reportError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.error(error);
        CrashReporter.instance.logMessage(error);
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.isSwipeEnabled;
    }

    /**
     * Returns the request rebuilt with the given status and seen flag; updateRequest always passes
     * a non-null status, falling back to the request's current one.
     */
    protected abstract T transformRequest(T request, RequestStatus requestStatus, boolean seen);

    /**
     * Supplies the page of perPage items after afterCursor; fetchNextPage passes 25 and the stored
     * cursor.
     */
    protected abstract Observable<CursorPaginatedResponse<T>> nextPageObservable(int perPage, String afterCursor);

    /**
     * Subscribes to ids the repository reports as obsolete and removes each from the list, except
     * ids in updatedRequests, whose accept or reject is still running.
     */
    protected final void observeObsoleteRequests() {
        NotificationRequestsViewModel<T, S> vm = this;
        Observable<String> observeObsoleteRequests = this.notificationRepository.observeObsoleteRequests();
        Observable<String> observeOn = observeObsoleteRequests.subscribeOn(getSchedulerProvider().getIoScheduler())
            .filter(requestId -> {
                synchronized (updatedRequests) {
                    return !updatedRequests.contains(requestId);
                }
            });
        Intrinsics.checkNotNullExpressionValue(observeOn, "notificationRepository.observeObsoleteRequests()\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .filter { !updatedRequests.contains(it) }");

        // Forwards each emitted id to onObsoleteRequest on the view model passed as receiver.
        final class ObsoleteRequestHandler extends FunctionReferenceImpl implements Function1 {
            ObsoleteRequestHandler(NotificationRequestsViewModel<T, S> viewModel) {
                super(1, viewModel, NotificationRequestsViewModel.class, "onObsoleteRequest", "onObsoleteRequest(Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object o1) {
                handle((String) o1);
                return Unit.INSTANCE;
            }

            public final void handle(String requestId) {
                Intrinsics.checkNotNullParameter(requestId, "p0");
                ((NotificationRequestsViewModel) receiver).onObsoleteRequest(requestId);
            }
        }

        trackDisposable(observeOn.subscribe(new ObsoleteRequestHandler(vm)::invoke));
    }

    /**
     * Starts again from the first page: the cursor is cleared and hasNextPage reset, but the
     * current requests stay in state, so the first page is merged into them by id.
     * isFetchingNextPage is not touched here, so if a fetch is still marked running, fetchNextPage
     * returns without fetching.
     */
    public final void reload() {
        clearDisposables();
        this.hasNextPage = true;
        this.afterCursor = null;
        fetchNextPage();
    }

    public final void fetchNextPage() {
        // Both guards must pass: no fetch in flight and hasNextPage still true.
        if (!this.isFetchingNextPage && this.hasNextPage) {
            // Set before subscribing so a second call made while this one runs returns early.
            this.isFetchingNextPage = true;
            if (this.appStateManager.isOnline()) {
                // Mask 27 (1+2+8+16) keeps page, total and requests from state and clears the
                // error, so only isLoading=true is new. This is posted only when
                // appStateManager.isOnline() returns true; the fetch runs either way.
                postState$default(this, 0, 0, true, null, null, 27, null);
            }
            NotificationRequestsViewModel<T, S> vm = this;

            // Forwards each page to onNextPage on the receiver view model.
            final class NextPageHandler extends FunctionReferenceImpl implements Function1 {
                NextPageHandler(NotificationRequestsViewModel<T, S> viewModel) {
                    super(1, viewModel, NotificationRequestsViewModel.class, "onNextPage",
                            "onNextPage(Lcom/dravono/apps/core/data/model/CursorPaginatedListResponse;)V", 0);
                }

                @Override
                public Object invoke(Object o1) {
                    handle((CursorPaginatedResponse) o1);
                    return Unit.INSTANCE;
                }

                public final void handle(CursorPaginatedResponse<T> response) {
                    Intrinsics.checkNotNullParameter(response, "p0");
                    ((NotificationRequestsViewModel) receiver).onNextPage(response);
                }
            }

            // Forwards a failed fetch to onNextPageError on the receiver view model.
            final class NextPageErrorHandler extends FunctionReferenceImpl implements Function1 {
                NextPageErrorHandler(NotificationRequestsViewModel<T, S> viewModel) {
                    super(1, viewModel, NotificationRequestsViewModel.class, "onNextPageError", "onNextPageError(Ljava/lang/Throwable;)V", 0);
                }

                @Override
                public Object invoke(Object o1) {
                    handle((Throwable) o1);
                    return Unit.INSTANCE;
                }

                public final void handle(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "p0");
                    ((NotificationRequestsViewModel) receiver).onNextPageError(error);
                }
            }

            Observable<CursorPaginatedResponse<T>> nextPageObservable = nextPageObservable(NotificationRequestsViewModel.PER_PAGE, this.afterCursor);
            // doFinally clears the in-flight flag on completion, error or disposal, and doOnNext
            // stores the cursor and hasNextPage from each response before onNextPage runs.
            Observable<CursorPaginatedResponse<T>> observeOn = nextPageObservable.subscribeOn(getSchedulerProvider().getIoScheduler())
                .doFinally(() -> {
                    isFetchingNextPage = false;
                })
                .doOnNext(it -> {
                        NotificationRequestsViewModel.this.afterCursor = it.getEndCursor();
                        NotificationRequestsViewModel.this.hasNextPage = it.getHasNextPage();
                });
            Intrinsics.checkNotNullExpressionValue(observeOn, "nextPageObservable(PER_PAGE, afterCursor)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doFinally { isFetchingNextPage = false }\n                .doOnNext {\n                    afterCursor = it.endCursor\n                    hasNextPage = it.hasNextPage\n                }");

            // subscribeBy takes the error, completion and item handlers in that order; completion
            // does nothing because onNextPage has already posted the page.
            trackDisposable(SubscribersKt.subscribeBy(observeOn, new NextPageErrorHandler(vm), () -> Unit.INSTANCE, new NextPageHandler(vm)));
        }
    }

    private final void onNextPage(CursorPaginatedResponse<T> response) {
        Logger.d("Next page");
        // The merge below puts the current requests before the new page, and distinctBy keeps the
        // first item per id, so a request already shown keeps its old copy; after reload, the
        // first page only adds ids not yet in the list.
        this.afterCursor = response.getEndCursor();
        this.hasNextPage = response.getHasNextPage();
        // Appends the new page to the current requests, dropping duplicates by request id
        List<T> mergedRequests = SequencesKt.toList(
            SequencesKt.distinctBy(
                SequencesKt.plus(CollectionsKt.asSequence(getState().getRequests()), response.getItems()),
                RequestIdSelector.requestIdSelector));

        // Mask 16 only clears the error; the response's total count fills the first argument, the
        // unseen count (0 when null) the second, isLoading is false and the list is the merged
        // one.
        Integer totalCount = response.getUnseenCount();
        postState$default(this, response.getTotalCount(), totalCount == null ? 0 : totalCount.intValue(), false, mergedRequests, null, 16, null);
    }

    /**
     * hasNextPage and the cursor stay as they were, so the same page can be asked for again.
     */
    private final void onNextPageError(Throwable error) {
        Logger.error(error, "Error fetching next page of activities!");
        // Mask 11 (1+2+8) keeps both counts and the list from state, turns isLoading off and posts
        // the exception handler's message as the error.
        postState$default(this, 0, 0, false, null, getExceptionHandler().messageFor(error), 11, null);
    }

    /**
     * Drops every request with this id; if none matches, the same requests are posted again.
     */
    private final void onObsoleteRequest(String requestId) {
        List<T> updated = new ArrayList<>();
        for (T request : getState().getRequests()) {
            if (!Intrinsics.areEqual(request.getId(), requestId)) {
                updated.add(request);
            }
        }

        // Mask 23 (1+2+4+16) keeps both counts and the loading flag from state, replaces the list
        // and clears the error; the counts are not lowered for the removed request.
        postState$default(this, 0, 0, false, updated, null, 23, null);
    }

    /**
     * Called after the repository accepts: the request stays in the list with ACCEPTED status and
     * is removed 2500 ms later.
     */
    private final void markAccepted(String requestId) {
        updateRequest(requestId, RequestStatus.ACCEPTED, true, null);
        scheduleRequestRemoval(requestId, 2500L);
    }

    private final void markRejected(String requestId) {
        updateRequest(requestId, RequestStatus.REJECTED, true, null);
        scheduleRequestRemoval(requestId, 2500L);
    }

    /**
     * Puts the request back to IDLE and posts the error message; seen stays true, so the new count
     * is not lowered again.
     */
    private final void handleRequestError(Throwable error, String requestId) {
        Logger.error("Error accepting/rejecting requestId: " + requestId);
        updateRequest(requestId, RequestStatus.IDLE, true, getExceptionHandler().messageFor(error));
    }

    /**
     * Marks the request seen in state first, then tells the repository; the repository call is
     * made even when the id is not in the current list, since the result of updateRequest is
     * ignored here.
     */
    public final void markAsSeen(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        updateRequest(requestId, null, true, null);
        Completable subscribeOn = this.notificationRepository.markAsSeen(requestId)
            .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "notificationRepository.markAsSeen(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)");

        // Success and failure are only logged; the state change made above is not undone on error.
        SubscribersKt.subscribeBy(subscribeOn,

            new MarkSeenErrorHandler(requestId),

            new MarkSeenSuccessHandler(requestId));
    }

    /**
     * Sets the request to LOADING and seen, then accepts it through the repository; an id not in
     * the current list stops here with no call. Success leads to markAccepted, failure to
     * handleRequestError.
     */
    public final void acceptRequest(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        if (!updateRequest(requestId, RequestStatus.LOADING, true, null)) {
            return;
        }
        Completable subscribeOn = this.notificationRepository.acceptRequest(requestId)
            .subscribeOn(getSchedulerProvider().getIoScheduler());

        // The id stays in updatedRequests from subscription until the call ends or is disposed, so
        // obsolete notices for it are filtered out meanwhile.
        Completable doFinally = subscribeOn.doOnSubscribe(disposable -> { synchronized (updatedRequests) { updatedRequests.add(requestId); } })
            .doFinally(() -> { synchronized (updatedRequests) { updatedRequests.remove(requestId); } });
        Intrinsics.checkNotNullExpressionValue(doFinally, "notificationRepository.acceptRequest(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { updatedRequests.add(requestId) }\n                .doFinally { updatedRequests.remove(requestId) }");

        final class AcceptErrorHandler extends Lambda implements Function1 {
            final String requestId;

            AcceptErrorHandler(String requestId) {
                super(1);
                this.requestId = requestId;
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                NotificationRequestsViewModel.this.handleRequestError(it, requestId);
            }

            @Override
            public Object invoke(Object o1) {
                onError((Throwable) o1);
                return Unit.INSTANCE;
            }
        }

        final class AcceptSuccessHandler extends Lambda
                implements Function0 {
            final String requestId;

            AcceptSuccessHandler(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void onSuccess() {
                NotificationRequestsViewModel.this.markAccepted(requestId);
            }

            @Override
            public Object invoke() {
                onSuccess();
                return Unit.INSTANCE;
            }
        }

        trackDisposable(SubscribersKt.subscribeBy(doFinally,

            new AcceptErrorHandler(requestId),

            new AcceptSuccessHandler(requestId)));
    }

    /**
     * Mirrors acceptRequest against the repository's reject call, ending in markRejected on
     * success.
     */
    public final void rejectRequest(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        if (!updateRequest(requestId, RequestStatus.LOADING, true, null)) {
            return;
        }
        Completable subscribeOn = this.notificationRepository.rejectRequest(requestId)
            .subscribeOn(getSchedulerProvider().getIoScheduler());

        Completable doFinally = subscribeOn.doOnSubscribe(disposable -> { synchronized (updatedRequests) { updatedRequests.add(requestId); } })
            .doFinally(() -> { synchronized (updatedRequests) { updatedRequests.remove(requestId); } });
        Intrinsics.checkNotNullExpressionValue(doFinally, "notificationRepository.rejectRequest(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { updatedRequests.add(requestId) }\n                .doFinally { updatedRequests.remove(requestId) }");

        final class RejectErrorHandler extends Lambda implements Function1 {
            final String requestId;

            RejectErrorHandler(String requestId) {
                super(1);
                this.requestId = requestId;
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                NotificationRequestsViewModel.this.handleRequestError(it, requestId);
            }

            @Override
            public Object invoke(Object o1) {
                onError((Throwable) o1);
                return Unit.INSTANCE;
            }
        }

        final class RejectSuccessHandler extends Lambda
                implements Function0 {
            final String requestId;

            RejectSuccessHandler(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void onSuccess() {
                NotificationRequestsViewModel.this.markRejected(requestId);
            }

            @Override
            public Object invoke() {
                onSuccess();
                return Unit.INSTANCE;
            }
        }

        trackDisposable(SubscribersKt.subscribeBy(doFinally,

            new RejectErrorHandler(requestId),

            new RejectSuccessHandler(requestId)));
    }

    /**
     * Receives, in this order, the value mask bit 1 reads back as getAllCount, the value bit 2
     * reads back as getNewCount, the loading flag, the requests and the error.
     */
    protected abstract void postState(int page, int totalCount, boolean isLoading, List<? extends T> requests, String error);

    // Returns false when no request with the given id is in the current state
    private final boolean updateRequest(String requestId, RequestStatus status, boolean markSeen, String error) {
        List<T> requests = getState().getRequests();
        Iterator<T> it = requests.iterator();
        // Linear scan for the first request with the given id; index ends as -1 when the iterator
        // runs out without a match.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().getId(), requestId)) {
                break;
            }
            index++;
        }

        if (index < 0) {
            return false;
        }
        T existing = requests.get(index);

        // Total drops by one only when markSeen is true and existing.getSeen() is false; for example, 7
        // becomes 6. Any other update keeps the total.
        int nextTotal = !existing.getSeen() && markSeen
                     ? getState().getNewCount() - 1
                     : getState().getNewCount();


        // A null status keeps the request's current status from existing.getStatus().
        T updated = transformRequest(existing, status != null ? status : existing.getStatus(), markSeen);

        // Replaces the element at index with the rebuilt request to form the list that is posted.
        List<T> newRequests = TimeFormatter.replaceAt(requests, index, updated);

        // Mask 5 (1+4) keeps the first count and the loading flag from state; the new count, list
        // and error are posted as given, so a null error clears any error shown.
        postState$default(this, 0, nextTotal, false, newRequests, error, 5, null);

        return true;
    }

    /**
     * Waits delay milliseconds, then drops every request with this id from whatever the list holds
     * at that time; if it is already gone the list is posted unchanged.
     */
    private final void scheduleRequestRemoval(String requestId, long delay) {

        // Completable.delay without a scheduler runs on RxJava's computation scheduler, so the
        // removal runs off the caller's thread.
        Completable delayed = Completable.complete()
                .delay(delay, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(delayed, "complete()\n                .delay(delay, TimeUnit.MILLISECONDS)");

        final class RequestRemovalTask extends Lambda
                implements Function0 {
            final String requestId;

            RequestRemovalTask(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void removeRequest() {
                List<T> remaining = new ArrayList<>();
                for (T request : NotificationRequestsViewModel.this.getState().getRequests()) {
                    if (!Intrinsics.areEqual(request.getId(), requestId)) {
                        remaining.add(request);
                    }
                }
                // Same mask 23 as onObsoleteRequest: counts and loading flag kept, list replaced,
                // error cleared.
                postState$default(NotificationRequestsViewModel.this, 0, 0, false, remaining, null, 23, null);
            }

            @Override
            public Object invoke() {
                removeRequest();
                return Unit.INSTANCE;
            }
        }

        trackDisposable(delayed.subscribe(new RequestRemovalTask(requestId)::invoke));
    }

    // Each bit set in mask takes that argument from the current state instead
    public static void postState$default(NotificationRequestsViewModel viewModel, int page, int totalCount, boolean isLoading, List requests, String error, int mask, Object marker) {
        // Any non-null marker throws; the callers in this class pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postState");
        }
        // Bits 1, 2, 4 and 8 read the matching value back from state, but bit 16 posts a null
        // error instead of reading state; for example, mask 27 keeps both counts and the list,
        // takes isLoading from the argument and clears the error.
        viewModel.postState(
            (mask & 1) != 0 ? ((ViewState) viewModel.getState()).getAllCount() : page,

            (mask & 2) != 0 ? ((ViewState) viewModel.getState()).getNewCount() : totalCount,

            (mask & 4) != 0 ? ((ViewState) viewModel.getState()).isNextPageLoading() : isLoading,

            (mask & 8) != 0 ? ((ViewState) viewModel.getState()).getRequests() : requests,

            (mask & 16) != 0 ? null : error);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
