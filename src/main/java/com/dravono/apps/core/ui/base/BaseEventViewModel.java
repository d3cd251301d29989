package com.dravono.apps.core.ui.base;

import androidx.lifecycle.ViewModel;

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.SessionMode;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.l;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.auth.h2;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.base.c0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.ri.t;
import net.pelvevik.androidcolocator.ri.u;
import net.pelvevik.androidcolocator.si.b;
import net.pelvevik.androidcolocator.si.d;

/**
 * Base view model holding a view state T, an error stream, the selected event id and the session
 * mode. init must run before anything that reads the repository, schedulers or session mode, or
 * those getters fail.
 */
public abstract class BaseEventViewModel<T extends k0> extends ViewModel {

    private final l<net.pelvevik.androidcolocator.lb.d> errorState = new l<>(false, 1, null);
    private final l<T> stateLiveData = new l<>(false, 1, null);
    private final long throttleStateMs = 250;
    /**
     * Also turns on duplicate suppression in isSameState. Subclasses switch it through
     * shouldThrottleState, not this field.
     */
    private final boolean stateThrottlingEnabled = true;
    private final b disposables = new b();
    private final com.jakewharton.rxrelay3.a<T> throttleStateRelay = com.jakewharton.rxrelay3.a.u0();
    public T state;
    private String eventId;
    private boolean eventIdSubscriptionEnabled;
    private d sessionModeDisposable;
    private net.pelvevik.androidcolocator.xb.b exceptionHandler;
    private h2 eventsRepository;
    private d stateDisposable;
    private d throttleDisposable;
    private SessionMode sessionMode;
    public net.pelvevik.androidcolocator.ld.a schedulerProvider;

    /**
     * If throwable.a() is set, the error is posted as is. Otherwise the event for throwable.b() is
     * loaded and throwable.c(event) is posted. If loading fails, the original error is posted
     * instead.
     */
    private final void fetchEventBasicInfo(final net.pelvevik.androidcolocator.lb.a throwable) {
        if (throwable.a() != null) {
            errorState.m(throwable);
        } else {
            final BaseEventViewModel baseEventViewModel = this;
            // The loading hook is set true and then false around this request, for success and
            // failure alike.
            final u request = getEventsRepository().f0(throwable.b()).m0(getSchedulerProvider().b()).G().i(disposable -> setLoadingTrueForFetch(baseEventViewModel, disposable)).h(() -> setLoadingFalseForFetch(baseEventViewModel));
            j.g(request, "eventsRepository.getEventBasicInfo(throwable.eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .firstOrError()\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
            c.h(request, (net.pelvevik.androidcolocator.nk.l) error -> {
                Throwable th = (Throwable) error;
                j.h(th, "it");
                net.pelvevik.androidcolocator.xm.a.d(th, "Error getting event's data");
                getErrorState().m(throwable);
                return x.a;
            }, (net.pelvevik.androidcolocator.nk.l) value -> {
                Event it = (Event) value;
                l<net.pelvevik.androidcolocator.lb.d> errors = getErrorState();
                j.g(it, "it");
                errors.m(throwable.c(it));
                return x.a;
            });
        }
    }

    private static final void setLoadingTrueForFetch(BaseEventViewModel baseEventViewModel, d disposable) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForFetch(BaseEventViewModel baseEventViewModel) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    /**
     * Bit 2 of mask means the caller left out throwable, so null is passed. For example, mask 2
     * with any throwable posts with no error handling. A non-null obj always throws.
     */
    public static /* synthetic */ boolean postStateDefault(BaseEventViewModel baseEventViewModel, k0 viewState, Throwable throwable, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postState");
        }
        return baseEventViewModel.postState(viewState, ((mask & 2) != 0) ? null : throwable);
    }

    private static final void setLoadingTrueForJoin(BaseEventViewModel baseEventViewModel, d disposable) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForJoin(BaseEventViewModel baseEventViewModel) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    private static final void setLoadingTrueForAdminJoin(BaseEventViewModel baseEventViewModel, d disposable) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForAdminJoin(BaseEventViewModel baseEventViewModel) {
        j.h(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    /**
     * getState() throws while no state is set. Because of short-circuit evaluation it is reached
     * only after the first two checks pass.
     */
    private final boolean isSameState(T state) {
        return shouldThrottleState() && stateLiveData.r() && j.d(getState(), state);
    }

    public final l<net.pelvevik.androidcolocator.lb.d> getErrorState() {
        return this.errorState;
    }

    public final net.pelvevik.androidcolocator.ld.a getSchedulerProvider() {
        net.pelvevik.androidcolocator.ld.a provider = this.schedulerProvider;
        if (provider != null) {
            return provider;
        }
        j.t("schedulerProvider");
        throw null;
    }

    public final SessionMode getSessionMode() {
        SessionMode sessionMode = this.sessionMode;
        if (sessionMode != null) {
            return sessionMode;
        }
        j.t("sessionMode");
        throw null;
    }

    public final T getState() {
        T current = this.state;
        if (current != null) {
            return current;
        }
        j.t("state");
        throw null;
    }

    public final l<T> getStateLiveData() {
        return this.stateLiveData;
    }

    protected boolean isEventIdSubscriptionEnabled() {
        return this.eventIdSubscriptionEnabled;
    }

    protected long getThrottleStateMs() {
        return this.throttleStateMs;
    }

    /**
     * The current session mode is read before subscribing, so an emission equal to it causes no
     * change callback. Ends by starting the update subscriptions.
     */
    public final void init(SessionManager sessionManager, h2 eventsRepository, net.pelvevik.androidcolocator.xb.b exceptionHandler, net.pelvevik.androidcolocator.ld.a schedulerProvider) {
        j.h(sessionManager, "sessionManager");
        j.h(eventsRepository, "eventsRepository");
        j.h(exceptionHandler, "exceptionHandler");
        j.h(schedulerProvider, "schedulerProvider");
        this.eventsRepository = eventsRepository;
        this.exceptionHandler = exceptionHandler;
        setSchedulerProvider(schedulerProvider);
        this.sessionMode = sessionManager.getSessionMode();
        this.sessionModeDisposable = c.l(sessionManager.getSessionModeObservable(), SessionModeErrorHandler.INSTANCE, null, (net.pelvevik.androidcolocator.nk.l) value -> {
            SessionMode it = (SessionMode) value;
            // Only a different mode is passed on. onSessionModeChanged stores the new mode, so an
            // override that skips super keeps the old one and sees the change again.
            if (getSessionMode() != it) {
                BaseEventViewModel baseEventViewModel = BaseEventViewModel.this;
                baseEventViewModel.onSessionModeChanged(baseEventViewModel.getSessionMode(), it);
            }
            return x.a;
        }, 2, null);
        subscribeToUpdates();
    }

    public final boolean isAttendingEvent() {
        Event event = getEvent();
        return event != null && event.isAttending();
    }

    public final boolean hasState() {
        return state != null;
    }

    public final boolean isLoggedIn() {
        return getSessionMode() == SessionMode.LOGGED_IN;
    }

    /**
     * Returns true when the error was consumed, so callers stop: c errors are posted directly and
     * a errors trigger an event fetch. Any other error returns false.
     */
    protected final boolean handleError(Throwable throwable) {
        j.h(throwable, "throwable");
        if (throwable instanceof net.pelvevik.androidcolocator.lb.c) {
            ((l) errorState).m(throwable);
        } else if (!(throwable instanceof net.pelvevik.androidcolocator.lb.a)) {
            return false;
        } else {
            fetchEventBasicInfo((net.pelvevik.androidcolocator.lb.a) throwable);
        }
        return true;
    }

    /**
     * A null id is ignored and the repository is left untouched.
     */
    protected void storeEventId(String eventId) {
        if (eventId == null) {
            return;
        }
        getEventsRepository().J(eventId);
    }

    /**
     * When enabled, every selected event id from the repository becomes eventId and is stored back
     * through storeEventId.
     */
    public void subscribeToUpdates() {
        if (isEventIdSubscriptionEnabled()) {
            c.l(getEventsRepository().a0(), SelectedEventIdErrorHandler.INSTANCE, null, (net.pelvevik.androidcolocator.nk.l) value -> {
                setEventId(((net.pelvevik.androidcolocator.c4.i<String>) value).j());
                return x.a;
            }, 2, null);
        }
        // States pushed to the relay arrive here at most once per getThrottleStateMs (250 ms by
        // default) and are posted without an error.
        o<T> throttled = throttleStateRelay.p0(getThrottleStateMs(), TimeUnit.MILLISECONDS);
        j.g(throttled, "throttleStateRelay\n                .throttleLatest(throttleStateMs, TimeUnit.MILLISECONDS)");
        this.throttleDisposable = c.l(throttled, SessionModeSubscriptionErrorHandler.INSTANCE, null, (net.pelvevik.androidcolocator.nk.l) value -> {
            postStateDefault(BaseEventViewModel.this, (k0) value, null, 2, null);
            return x.a;
        }, 2, null);
    }

    // Hook for subclasses, called when a repository request starts or finishes.
    public void onLoadingStateChanged(boolean loading) {
    }

    /**
     * The new mode is stored before notifyLoggedIn, so callbacks see isLoggedIn() as true. Only a
     * move from another mode into LOGGED_IN notifies.
     */
    public void onSessionModeChanged(SessionMode previous, SessionMode current) {
        j.h(previous, "previous");
        j.h(current, "current");
        this.sessionMode = current;
        if (previous != SessionMode.LOGGED_IN && current == SessionMode.LOGGED_IN) {
            notifyLoggedIn();
        }
    }

    /**
     * The delayed action is tracked, so clearDisposables or onCleared cancels it if it has not yet
     * run. Its errors are only logged.
     */
    protected final d postDelayedAction(long millis, t scheduler, net.pelvevik.androidcolocator.nk.a<x> action) {
        j.h(scheduler, "scheduler");
        j.h(action, "action");
        net.pelvevik.androidcolocator.ri.b completable = net.pelvevik.androidcolocator.ri.b.f().j(millis, TimeUnit.MILLISECONDS, scheduler).A(scheduler);
        j.g(completable, "complete()\n                .delay(delayMs, TimeUnit.MILLISECONDS, scheduler)\n                .subscribeOn(scheduler)");
        return trackDisposable(c.d(completable, DelayedActionErrorHandler.INSTANCE, (net.pelvevik.androidcolocator.nk.a<x>) () -> {
            action.c();
            return x.a;
        }));
    }

    /**
     * Errors are handled first. If one is consumed, nothing is posted and any pending delayed
     * state stays scheduled. Otherwise a pending delayed state is cancelled, so it cannot later
     * overwrite this one. Returns true only when the state was posted.
     */
    protected boolean postState(T state, Throwable throwable) {
        j.h(state, "state");
        if (throwable != null && handleError(throwable)) {
            return false;
        }
        final d disposable = stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (isSameState(state)) {
            return false;
        }
        stateLiveData.m(state);
        setState(state);
        return true;
    }

    /**
     * Only the latest delayed post survives, because any earlier pending one is cancelled. A delay
     * of 0 posts at once on the calling thread.
     */
    protected final void postStateDelayed(T state, long millis, t scheduler) {
        j.h(state, "state");
        j.h(scheduler, "scheduler");
        final d disposable = this.stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (millis == 0) {
            postStateDefault(this, state, null, 2, null);
        } else {
            net.pelvevik.androidcolocator.ri.b completable = net.pelvevik.androidcolocator.ri.b.f().j(millis, TimeUnit.MILLISECONDS, scheduler);
            j.g(completable, "complete()\n                .delay(millis, TimeUnit.MILLISECONDS, scheduler)");
            this.stateDisposable = c.i(completable, null, (net.pelvevik.androidcolocator.nk.a<x>) () -> {
                postStateDefault(this, state, null, 2, null);
                return x.a;
            }, 1, null);
        }
    }

    /**
     * Does nothing unless the view model also implements c0.
     */
    public void notifyLoggedIn() {
        c0 actionCallback;
        if (this instanceof c0) {
            actionCallback = (c0) this;
        } else {
            actionCallback = null;
        }
        if (actionCallback != null) {
            actionCallback.a();
        }
    }

    /**
     * On success the id goes to the repository's p1 and, if this implements c0, its a() runs.
     * Failures are only logged, so no error state reaches the view.
     */
    public final void joinPublicEvent(String eventId) {
        j.h(eventId, "eventId");
        final BaseEventViewModel baseEventViewModel = this;
        final u request = getEventsRepository().j1(eventId).C(getSchedulerProvider().b()).i(disposable -> setLoadingTrueForJoin(baseEventViewModel, disposable)).h(() -> setLoadingFalseForJoin(baseEventViewModel));
        j.g(request, "eventsRepository.joinPublicEvent(eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
        c.h(request, PublicEventErrorHandler.INSTANCE, (net.pelvevik.androidcolocator.nk.l) value -> {
            EventBasicInfo info = (EventBasicInfo) value;
            net.pelvevik.androidcolocator.xm.a.a(j.n("Registered for the event: ", eventId));
            getEventsRepository().p1(eventId);
            c0 actionCallback = null;
            if (this instanceof c0) {
                actionCallback = (c0) this;
            }
            if (actionCallback != null) {
                actionCallback.a();
            }
            return x.a;
        });
    }

    /**
     * Same flow as joinPublicEvent, but it uses the repository's admin request and a separate
     * error logger.
     */
    public final void joinPublicEventAsAdmin(String eventId) {
        j.h(eventId, "eventId");
        final BaseEventViewModel baseEventViewModel = this;
        final u request = getEventsRepository().l1(eventId).C(getSchedulerProvider().b()).i(disposable -> setLoadingTrueForAdminJoin(baseEventViewModel, disposable)).h(() -> setLoadingFalseForAdminJoin(baseEventViewModel));
        j.g(request, "eventsRepository.joinPublicEventAsAdmin(eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
        c.h(request, AdminEventErrorHandler.INSTANCE, (net.pelvevik.androidcolocator.nk.l) value -> {
            EventBasicInfo info = (EventBasicInfo) value;
            net.pelvevik.androidcolocator.xm.a.a(j.n("Registered for the event as the admin: ", eventId));
            getEventsRepository().p1(eventId);
            c0 actionCallback = null;
            if (this instanceof c0) {
                actionCallback = (c0) this;
            }
            if (actionCallback != null) {
                actionCallback.a();
            }
            return x.a;
        });
    }

    /**
     * Throws IllegalStateException until an id is set. Use getEventIdOrNull where the id may be
     * missing.
     */
    public final String getEventId() {
        String id = this.eventId;
        if (id != null) {
            return id;
        }
        throw new IllegalStateException("Field eventId has not been initialized!");
    }

    /**
     * A null id clears the field but is never stored in the repository.
     */
    protected final void setEventId(String eventId) {
        this.eventId = eventId;
        storeEventId(eventId);
    }

    public final void setSchedulerProvider(net.pelvevik.androidcolocator.ld.a schedulerProvider) {
        j.h(schedulerProvider, "<set-?>");
        this.schedulerProvider = schedulerProvider;
    }

    public final void setState(T state) {
        j.h(state, "<set-?>");
        this.state = state;
    }

    /**
     * Like postState, but it skips error handling and returns nothing. A pending delayed state is
     * still cancelled first.
     */
    protected final void setStateImmediately(T state) {
        j.h(state, "state");
        final d disposable = stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (!isSameState(state)) {
            stateLiveData.p(state);
            setState(state);
        }
    }

    /**
     * The pending delayed state and the three long-lived subscriptions are kept outside the
     * tracked set, so each is disposed here on its own.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
        final d stateSubscription = stateDisposable;
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        final d sessionModeSubscription = sessionModeDisposable;
        if (sessionModeSubscription != null) {
            sessionModeSubscription.dispose();
        }
        final d throttleSubscription = throttleDisposable;
        if (throttleSubscription != null) {
            throttleSubscription.dispose();
        }
        stateDisposable = null;
        throttleDisposable = null;
        sessionModeDisposable = null;
    }

    protected final void addDisposable(d disposable) {
        j.h(disposable, "disposable");
        disposables.c(disposable);
    }

    /**
     * A failure while clearing is logged and not rethrown, so onCleared still goes on to dispose
     * the remaining subscriptions.
     */
    protected final void clearDisposables() {
        try {
            disposables.d();
        } catch (net.pelvevik.androidcolocator.ti.a e) {
            net.pelvevik.androidcolocator.xm.a.d(e, "Error clearing the disposables!");
        }
    }

    protected final d trackDisposable(d disposable) {
        j.h(disposable, "<this>");
        disposables.c(disposable);
        return disposable;
    }

    /**
     * Returning false turns off duplicate suppression only. The relay in subscribeToUpdates still
     * uses getThrottleStateMs.
     */
    protected boolean shouldThrottleState() {
        return this.stateThrottlingEnabled;
    }

    /**
     * Returns null when no event id is set, unlike getEventId, which throws.
     */
    public final Event getEvent() {
        String id = this.eventId;
        if (id == null) {
            return null;
        }
        return getEventsRepository().Z(id);
    }

    public final String getEventIdOrNull() {
        return this.eventId;
    }

    public final h2 getEventsRepository() {
        h2 repository = this.eventsRepository;
        if (repository != null) {
            return repository;
        }
        j.t("eventsRepository");
        throw null;
    }

    public final net.pelvevik.androidcolocator.xb.b getExceptionHandler() {
        net.pelvevik.androidcolocator.xb.b handler = this.exceptionHandler;
        if (handler != null) {
            return handler;
        }
        j.t("exceptionHandler");
        throw null;
    }
}
