package com.dravono.apps.android.ui.notification.request;

import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.t;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.pa.i;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.sa.d;
import net.pelvevik.androidcolocator.sa.e;

/**
 * Base for paged request lists. Subclasses supply the page source, how a request changes status
 * and how state is posted.
 */
public abstract class NotificationRequestsViewModel<T extends d, S extends i<T>> extends BaseEventViewModel<S> {
    private static final Companion Companion = new Companion(null);
    /**
     * Page size passed to nextPageObservable on every fetch.
     */
    private static final int PER_PAGE = 25;

    /**
     * Cursor of the last page received; null means the next fetch starts from the first page.
     */
    private String afterCursor;

    private final net.pelvevik.androidcolocator.ab.a appStateManager;
    private boolean hasNextPage = true;
    private boolean isFetchingNextPage;
    private boolean isSwipeEnabled;
    private final NotificationRepository notificationRepository;

    /**
     * Ids with an accept or reject call in flight. An id is added on subscribe and removed when
     * the call ends. Obsolete-request events for these ids are ignored, so the row keeps its new
     * status until its scheduled removal.
     */
    private final HashSet<String> updatedRequests = new HashSet<>();

    public NotificationRequestsViewModel(NotificationRepository notificationRepository, net.pelvevik.androidcolocator.ab.a appStateManager) {
        super();
        j.h(notificationRepository, "notificationRepository");
        j.h(appStateManager, "appStateManager");
        this.notificationRepository = notificationRepository;
        this.appStateManager = appStateManager;
    }

    protected final NotificationRepository getNotificationRepository() {
        return this.notificationRepository;
    }

    protected final void reportError(String error) {
        j.h(error, "error");
        net.pelvevik.androidcolocator.xm.a.b(error);
        net.pelvevik.androidcolocator.bb.d.a_4.b(error);
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.isSwipeEnabled;
    }

    protected abstract T transformRequest(T request, e requestStatus, boolean z);

    protected abstract o<net.pelvevik.androidcolocator.pb.a<T>> nextPageObservable(int perPage, String afterCursor);

    protected final void observeObsoleteRequests() {
        NotificationRequestsViewModel<T, S> vm = this;
        o<String> observeObsoleteRequests = this.notificationRepository.observeObsoleteRequests();
        // Ids held in updatedRequests are filtered out, so a request being accepted or rejected is
        // not removed in the middle of the call.
        o<String> observeOn = observeObsoleteRequests.m0(getSchedulerProvider().getIoScheduler())
            .E(requestId -> !updatedRequests.contains(requestId));
        j.g(observeOn, "notificationRepository.observeObsoleteRequests()\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .filter { !updatedRequests.contains(it) }");

        final class ObsoleteRequestHandler extends net.pelvevik.androidcolocator.ok.i implements l {
            ObsoleteRequestHandler(NotificationRequestsViewModel<T, S> viewModel) {
                super(1, viewModel, NotificationRequestsViewModel.class, "onObsoleteRequest", "onObsoleteRequest(Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object o1) {
                handle((String) o1);
                return x.a;
            }

            public final void handle(String requestId) {
                j.h(requestId, "p0");
                ((NotificationRequestsViewModel) receiver).onObsoleteRequest(requestId);
            }
        }

        trackDisposable(c.l(observeOn, null, null, new ObsoleteRequestHandler(vm), 3, null));
    }

    public final void reload() {
        clearDisposables();
        // Resetting hasNextPage and afterCursor makes the following fetch start again at the first
        // page.
        this.hasNextPage = true;
        this.afterCursor = null;
        fetchNextPage();
    }

    public final void fetchNextPage() {
        // isFetchingNextPage keeps at most one page request running. Once hasNextPage is false,
        // further calls do nothing.
        if (!this.isFetchingNextPage && this.hasNextPage) {
            this.isFetchingNextPage = true;
            if (this.appStateManager.i()) {
                // Mask 27 (1+2+8+16) keeps page, total and requests from state and clears the
                // error, so only isLoading=true is new. This is posted only when
                // appStateManager.i() returns true; the fetch runs either way.
                postState$default(this, 0, 0, true, null, null, 27, null);
            }
            NotificationRequestsViewModel<T, S> vm = this;

            final class NextPageHandler extends net.pelvevik.androidcolocator.ok.i implements l {
                NextPageHandler(NotificationRequestsViewModel<T, S> viewModel) {
                    super(1, viewModel, NotificationRequestsViewModel.class, "onNextPage",
                            "onNextPage(Lcom/dravono/apps/core/data/model/CursorPaginatedListResponse;)V", 0);
                }

                @Override
                public Object invoke(Object o1) {
                    handle((net.pelvevik.androidcolocator.pb.a) o1);
                    return x.a;
                }

                public final void handle(net.pelvevik.androidcolocator.pb.a<T> response) {
                    j.h(response, "p0");
                    ((NotificationRequestsViewModel) receiver).onNextPage(response);
                }
            }

            final class NextPageErrorHandler extends net.pelvevik.androidcolocator.ok.i implements l {
                NextPageErrorHandler(NotificationRequestsViewModel<T, S> viewModel) {
                    super(1, viewModel, NotificationRequestsViewModel.class, "onNextPageError", "onNextPageError(Ljava/lang/Throwable;)V", 0);
                }

                @Override
                public Object invoke(Object o1) {
                    handle((Throwable) o1);
                    return x.a;
                }

                public final void handle(Throwable error) {
                    j.h(error, "p0");
                    ((NotificationRequestsViewModel) receiver).onNextPageError(error);
                }
            }

            o<net.pelvevik.androidcolocator.pb.a<T>> nextPageObservable = nextPageObservable(NotificationRequestsViewModel.PER_PAGE, this.afterCursor);
            o<net.pelvevik.androidcolocator.pb.a<T>> observeOn = nextPageObservable.m0(getSchedulerProvider().getIoScheduler())
                .t(() -> {
                    // Reset on completion or error so the next fetchNextPage call is allowed
                    // through.
                    isFetchingNextPage = false;
                })
                .x(it -> {
                        NotificationRequestsViewModel.this.afterCursor = it.a();
                        NotificationRequestsViewModel.this.hasNextPage = it.b();
                });
            j.g(observeOn, "nextPageObservable(PER_PAGE, afterCursor)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doFinally { isFetchingNextPage = false }\n                .doOnNext {\n                    afterCursor = it.endCursor\n                    hasNextPage = it.hasNextPage\n                }");

            trackDisposable(c.l(observeOn, new NextPageErrorHandler(vm), null, new NextPageHandler(vm), 2, null));
        }
    }

    private final void onNextPage(net.pelvevik.androidcolocator.pb.a<T> response) {
        net.pelvevik.androidcolocator.xm.a.a("Next page");
        this.afterCursor = response.a();
        this.hasNextPage = response.b();
        // Appends the new page to the current requests, dropping duplicates by request id
        List<T> mergedRequests = kotlin.sequences.d.D(
            kotlin.sequences.d.l(
                kotlin.sequences.d.w(k.H(getState().g()), response.e()),
                RequestIdSelector.requestIdSelector));

        // A null total count is posted as 0.
        Integer totalCount = response.d();
        // Mask 16 clears the error. Page, total, isLoading=false and the merged list all come from
        // this response.
        postState$default(this, response.g(), totalCount == null ? 0 : totalCount.intValue(), false, mergedRequests, null, 16, null);
    }

    private final void onNextPageError(Throwable error) {
        net.pelvevik.androidcolocator.xm.a.d(error, "Error fetching next page of activities!");
        // Mask 11 (1+2+8) keeps page, total and requests; isLoading becomes false and the error
        // message is posted.
        postState$default(this, 0, 0, false, null, getExceptionHandler().toMessage(error), 11, null);
    }

    private final void onObsoleteRequest(String requestId) {
        // Drops every entry with this id; the total count is left unchanged.
        List<T> updated = new ArrayList<>();
        for (T request : getState().g()) {
            if (!j.d(request.a(), requestId)) {
                updated.add(request);
            }
        }

        // Mask 23 (1+2+4+16) keeps page, total and isLoading, replaces the list and clears the
        // error.
        postState$default(this, 0, 0, false, updated, null, 23, null);
    }

    private final void markAccepted(String requestId) {
        // The new status stays visible for 2500 ms before the row is dropped.
        updateRequest(requestId, e.ACCEPTED, true, null);
        scheduleRequestRemoval(requestId, 2500L);
    }

    private final void markRejected(String requestId) {
        updateRequest(requestId, e.REJECTED, true, null);
        scheduleRequestRemoval(requestId, 2500L);
    }

    private final void handleRequestError(Throwable error, String requestId) {
        net.pelvevik.androidcolocator.xm.a.b("Error accepting/rejecting requestId: " + requestId);
        // Going back to IDLE with the error message lets the request be accepted or rejected
        // again.
        updateRequest(requestId, e.IDLE, true, getExceptionHandler().toMessage(error));
    }

    public final void markAsSeen(String requestId) {
        j.h(requestId, "requestId");
        // The row is updated locally before the server call. A failed call is only logged, and the
        // local change stays.
        updateRequest(requestId, null, true, null);
        net.pelvevik.androidcolocator.ri.b subscribeOn = this.notificationRepository.markAsSeen(requestId)
            .A(getSchedulerProvider().getIoScheduler());
        j.g(subscribeOn, "notificationRepository.markAsSeen(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)");

        c.d(subscribeOn,

            new MarkSeenErrorHandler(requestId),

            new MarkSeenSuccessHandler(requestId));
    }

    public final void acceptRequest(String requestId) {
        j.h(requestId, "requestId");
        // Returns without any server call when the id is not in the current list.
        if (!updateRequest(requestId, e.LOADING, true, null)) {
            return;
        }
        net.pelvevik.androidcolocator.ri.b subscribeOn = this.notificationRepository.acceptRequest(requestId)
            .A(getSchedulerProvider().getIoScheduler());

        // The id stays in updatedRequests from subscription until the call finishes, whether it
        // succeeds or fails. This hides obsolete-request events for it meanwhile.
        net.pelvevik.androidcolocator.ri.b doFinally = subscribeOn.p(disposable -> updatedRequests.add(requestId))
            .l(() -> updatedRequests.remove(requestId));
        j.g(doFinally, "notificationRepository.acceptRequest(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { updatedRequests.add(requestId) }\n                .doFinally { updatedRequests.remove(requestId) }");

        final class AcceptErrorHandler extends net.pelvevik.androidcolocator.ok.k implements l {
            final String requestId;

            AcceptErrorHandler(String requestId) {
                super(1);
                this.requestId = requestId;
            }

            public final void onError(Throwable it) {
                j.h(it, "it");
                NotificationRequestsViewModel.this.handleRequestError(it, requestId);
            }

            @Override
            public Object invoke(Object o1) {
                onError((Throwable) o1);
                return x.a;
            }
        }

        final class AcceptSuccessHandler extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.a {
            final String requestId;

            AcceptSuccessHandler(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void onSuccess() {
                NotificationRequestsViewModel.this.markAccepted(requestId);
            }

            @Override
            public Object c() {
                onSuccess();
                return x.a;
            }
        }

        trackDisposable(c.d(doFinally,

            new AcceptErrorHandler(requestId),

            new AcceptSuccessHandler(requestId)));
    }

    public final void rejectRequest(String requestId) {
        j.h(requestId, "requestId");
        // As in acceptRequest, an id missing from the list means no server call.
        if (!updateRequest(requestId, e.LOADING, true, null)) {
            return;
        }
        net.pelvevik.androidcolocator.ri.b subscribeOn = this.notificationRepository.rejectRequest(requestId)
            .A(getSchedulerProvider().getIoScheduler());

        net.pelvevik.androidcolocator.ri.b doFinally = subscribeOn.p(disposable -> updatedRequests.add(requestId))
            .l(() -> updatedRequests.remove(requestId));
        j.g(doFinally, "notificationRepository.rejectRequest(requestId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { updatedRequests.add(requestId) }\n                .doFinally { updatedRequests.remove(requestId) }");

        final class RejectErrorHandler extends net.pelvevik.androidcolocator.ok.k implements l {
            final String requestId;

            RejectErrorHandler(String requestId) {
                super(1);
                this.requestId = requestId;
            }

            public final void onError(Throwable it) {
                j.h(it, "it");
                NotificationRequestsViewModel.this.handleRequestError(it, requestId);
            }

            @Override
            public Object invoke(Object o1) {
                onError((Throwable) o1);
                return x.a;
            }
        }

        final class RejectSuccessHandler extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.a {
            final String requestId;

            RejectSuccessHandler(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void onSuccess() {
                NotificationRequestsViewModel.this.markRejected(requestId);
            }

            @Override
            public Object c() {
                onSuccess();
                return x.a;
            }
        }

        trackDisposable(c.d(doFinally,

            new RejectErrorHandler(requestId),

            new RejectSuccessHandler(requestId)));
    }

    protected abstract void postState(int page, int totalCount, boolean isLoading, List<? extends T> requests, String error);

    // Returns false when no request with the given id is in the current state
    private final boolean updateRequest(String requestId, e status, boolean markSeen, String error) {
        List<T> requests = getState().g();
        Iterator<T> it = requests.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks an id that is not in the list.
                index = -1;
                break;
            }
            if (j.d(it.next().a(), requestId)) {
                break;
            }
            index++;
        }

        if (index < 0) {
            return false;
        }
        T existing = requests.get(index);

        // Total drops by one only when markSeen is true and existing.e() is false; for example, 7
        // becomes 6. Any other update keeps the total.
        int nextTotal = !existing.e() && markSeen
                     ? getState().b() - 1
                     : getState().b();


        // A null status keeps the request's current status from existing.g().
        T updated = transformRequest(existing, status != null ? status : existing.g(), markSeen);

        List<T> newRequests = t.n(requests, index, updated);

        // Mask 5 (1+4) keeps page and isLoading. Total, list and error are taken from here, so a
        // null error clears any posted one.
        postState$default(this, 0, nextTotal, false, newRequests, error, 5, null);

        return true;
    }

    private final void scheduleRequestRemoval(String requestId, long delay) {

        // Completes after delay milliseconds, then runs the removal.
        net.pelvevik.androidcolocator.ri.b delayed = net.pelvevik.androidcolocator.ri.b.f()
                .i(delay, TimeUnit.MILLISECONDS);
        j.g(delayed, "complete()\n                .delay(delay, TimeUnit.MILLISECONDS)");

        final class RequestRemovalTask extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.a {
            final String requestId;

            RequestRemovalTask(String requestId) {
                super(0);
                this.requestId = requestId;
            }

            public final void removeRequest() {
                // The list is read when the timer fires, not when it is scheduled, so changes made
                // during the delay are kept.
                List<T> remaining = new ArrayList<>();
                for (T request : NotificationRequestsViewModel.this.getState().g()) {
                    if (!j.d(request.a(), requestId)) {
                        remaining.add(request);
                    }
                }
                postState$default(NotificationRequestsViewModel.this, 0, 0, false, remaining, null, 23, null);
            }

            @Override
            public Object c() {
                removeRequest();
                return x.a;
            }
        }

        trackDisposable(c.i(delayed, null, new RequestRemovalTask(requestId), 1, null));
    }

    // Each bit set in mask takes that argument from the current state instead
    public static void postState$default(NotificationRequestsViewModel viewModel, int page, int totalCount, boolean isLoading, List requests, String error, int mask, Object marker) {
        // A non-null marker throws; every caller here passes null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postState");
        }
        // Bits 1 page, 2 totalCount, 4 isLoading and 8 requests take the value from state. Bit 16
        // sets error to null rather than reading state. For example, 27 = 1+2+8+16.
        viewModel.postState(
            (mask & 1) != 0 ? ((i) viewModel.getState()).f() : page,

            (mask & 2) != 0 ? ((i) viewModel.getState()).b() : totalCount,

            (mask & 4) != 0 ? ((i) viewModel.getState()).e() : isLoading,

            (mask & 8) != 0 ? ((i) viewModel.getState()).g() : requests,

            (mask & 16) != 0 ? null : error);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }
}
