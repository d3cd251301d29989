/*
 * Base ViewModel that publishes a view state T and app errors through two SafeLiveData streams,
 * and keeps the selected event id in step with an EventRepository. init must run first: it stores
 * the repository, error resolver and schedulers, follows the session mode and then calls
 * subscribeToUpdates; until then the throwing getters fail. States go out through postState,
 * postStateDelayed or setStateImmediately, which cancel a pending delayed post, skip a state equal
 * to the one already shown, and update both the LiveData and the state field. Login-required and
 * registration-required errors go to errorState, the latter after the event is loaded. onCleared
 * disposes the tracked set and the long-lived subscriptions.
 */
package com.dravono.apps.core.ui.base;

import androidx.lifecycle.ViewModel;

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.SessionMode;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.SafeLiveData;
import kotlin.Unit;
import net.pelvevik.androidcolocator.auth.EventRepository;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.base.ActionCallback;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.errors.AppError;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.errors.RegistrationRequiredError;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseEventViewModel<T extends ViewState> extends ViewModel {

    /**
     * Receives only LoginRequiredError and RegistrationRequiredError from handleError and
     * fetchEventBasicInfo; no other error is posted here by this class.
     */
    private final SafeLiveData<AppError> errorState = new SafeLiveData<>(false, 1, null);
    /**
     * isSameState checks hasValue on this stream, so the first state posted is never dropped as a
     * duplicate.
     */
    private final SafeLiveData<T> stateLiveData = new SafeLiveData<>(false, 1, null);
    /**
     * This is the window for throttleLatest on throttleStateRelay. It is read once through
     * getThrottleStateMs when subscribeToUpdates builds the stream, so an override must return its
     * value before init runs.
     */
    private final long throttleStateMs = 250;
    private final boolean stateThrottlingEnabled = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Values emitted by this relay are throttled and then posted through postState with no
     * throwable, so they never reach handleError.
     */
    private final com.jakewharton.rxrelay3.BehaviorRelay<T> throttleStateRelay = com.jakewharton.rxrelay3.BehaviorRelay.create();
    /**
     * Public and set only through setState. getState throws until the first state arrives, while
     * hasState checks for it without throwing.
     */
    public T state;
    /**
     * Null until setEventId runs; getEventId throws on null, while getEventIdOrNull and getEvent
     * accept it.
     */
    private String eventId;
    /**
     * False by default. A subclass overrides isEventIdSubscriptionEnabled to make
     * subscribeToUpdates follow the repository's selected event id.
     */
    private boolean eventIdSubscriptionEnabled;
    private Disposable sessionModeDisposable;
    private ErrorMessageResolver exceptionHandler;
    private EventRepository eventsRepository;
    /**
     * Holds the pending post from postStateDelayed. It is disposed before any newer state goes
     * out, so a stale delayed state cannot overwrite a newer one.
     */
    private Disposable stateDisposable;
    private Disposable throttleDisposable;
    private Disposable eventIdDisposable;
    private SessionMode sessionMode;
    public SchedulerProvider schedulerProvider;

    /**
     * If throwable.getEvent() is set, the error is posted as is. Otherwise the event for throwable.getEventId() is
     * loaded and throwable.withEvent(event) is posted. If loading fails, the original error is posted
     * instead.
     */
    private final void fetchEventBasicInfo(final RegistrationRequiredError throwable) {
        if (throwable.getEvent() != null) {
            errorState.postValue(throwable);
        } else {
            final BaseEventViewModel baseEventViewModel = this;
            // Runs on the IO scheduler and keeps only the first emission. An empty stream makes
            // firstOrError signal an error, which the error branch handles by posting the original
            // error. doOnSubscribe and doFinally wrap the request in the loading hook, so
            // onLoadingStateChanged(false) runs on success, on error and on dispose.
            final Single request = getEventsRepository().getEventBasicInfo(throwable.getEventId()).subscribeOn(getSchedulerProvider().getIoScheduler()).firstOrError().doOnSubscribe(disposable -> setLoadingTrueForFetch(baseEventViewModel, disposable)).doFinally(() -> setLoadingFalseForFetch(baseEventViewModel));
            Intrinsics.checkNotNullExpressionValue(request, "eventsRepository.getEventBasicInfo(throwable.eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .firstOrError()\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
            SubscribersKt.subscribeBy(request, (kotlin.jvm.functions.Function1) error -> {
                Throwable loadError = (Throwable) error;
                Intrinsics.checkNotNullParameter(loadError, "it");
                timber.log.Timber.e(loadError, "Error getting event's data");
                // No observeOn is applied, so both callbacks run on the IO scheduler's thread.
                getErrorState().postValue(throwable);
                return Unit.INSTANCE;
            }, (kotlin.jvm.functions.Function1) value -> {
                Event it = (Event) value;
                SafeLiveData<AppError> errors = getErrorState();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                errors.postValue(throwable.withEvent(it));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * doOnSubscribe hook for fetchEventBasicInfo. It ignores the Disposable and tells the subclass
     * that loading started.
     */
    private static final void setLoadingTrueForFetch(BaseEventViewModel baseEventViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForFetch(BaseEventViewModel baseEventViewModel) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    /**
     * Bit 2 of mask means the caller left out throwable, so null is passed. For example, mask 2
     * with any throwable posts with no error handling. A non-null marker always throws.
     */
    public static /* synthetic */ boolean postStateDefault(BaseEventViewModel baseEventViewModel, ViewState viewState, Throwable throwable, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postState");
        }
        // With mask 0 the given throwable is forwarded, so postState may route it to handleError
        // and return false without posting the state.
        return baseEventViewModel.postState(viewState, ((mask & 2) != 0) ? null : throwable);
    }

    /**
     * Same loading-start pattern, used by joinPublicEvent's request.
     */
    private static final void setLoadingTrueForJoin(BaseEventViewModel baseEventViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForJoin(BaseEventViewModel baseEventViewModel) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    /**
     * Same loading-start pattern, used by joinPublicEventAsAdmin's request.
     */
    private static final void setLoadingTrueForAdminJoin(BaseEventViewModel baseEventViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(true);
    }

    private static final void setLoadingFalseForAdminJoin(BaseEventViewModel baseEventViewModel) {
        Intrinsics.checkNotNullParameter(baseEventViewModel, "this$0");
        baseEventViewModel.onLoadingStateChanged(false);
    }

    /**
     * True only when throttling is on, a state has already reached the LiveData, and the current
     * state equals the new one by equals(). For example, posting the same state twice makes the
     * second postState return false. hasValue is checked before getState, so the first state is
     * never treated as a duplicate.
     */
    private final boolean isSameState(T state) {
        return shouldThrottleState() && stateLiveData.hasValue() && Intrinsics.areEqual(getState(), state);
    }

    public final SafeLiveData<AppError> getErrorState() {
        return this.errorState;
    }

    /**
     * Like the other lateinit-style getters, this throws UninitializedPropertyAccessException
     * until init (or the setter) has run. The throw null after it is never reached, because the
     * Intrinsics call always throws.
     */
    public final SchedulerProvider getSchedulerProvider() {
        SchedulerProvider provider = this.schedulerProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
        throw null;
    }

    /**
     * Set by init from the SessionManager and replaced by onSessionModeChanged.
     */
    public final SessionMode getSessionMode() {
        SessionMode sessionMode = this.sessionMode;
        if (sessionMode != null) {
            return sessionMode;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionMode");
        throw null;
    }

    public final T getState() {
        T current = this.state;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    public final SafeLiveData<T> getStateLiveData() {
        return this.stateLiveData;
    }

    protected boolean isEventIdSubscriptionEnabled() {
        return this.eventIdSubscriptionEnabled;
    }

    protected long getThrottleStateMs() {
        return this.throttleStateMs;
    }

    /**
     * All four arguments must be non-null. Call this once before using the view model.
     */
    public final void init(SessionManager sessionManager, EventRepository eventsRepository, ErrorMessageResolver exceptionHandler, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
        Intrinsics.checkNotNullParameter(exceptionHandler, "exceptionHandler");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.eventsRepository = eventsRepository;
        this.exceptionHandler = exceptionHandler;
        // The scheduler provider is stored before subscribeToUpdates and any request that reads
        // it.
        setSchedulerProvider(schedulerProvider);
        // The mode is captured before subscribing, so the observer has a value to compare against.
        // For example, if the stored mode is LOGGED_IN, an emitted LOGGED_IN is ignored, while any
        // other value calls onSessionModeChanged(LOGGED_IN, value).
        this.sessionMode = sessionManager.getSessionMode();
        this.sessionModeDisposable = SubscribersKt.subscribeBy(sessionManager.getSessionModeObservable(), SessionModeErrorHandler.INSTANCE, () -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) value -> {
            SessionMode it = (SessionMode) value;
            if (getSessionMode() != it) {
                BaseEventViewModel baseEventViewModel = BaseEventViewModel.this;
                // Only the base onSessionModeChanged updates the stored mode. An override that
                // skips super leaves every later emission compared against the old mode.
                baseEventViewModel.onSessionModeChanged(baseEventViewModel.getSessionMode(), it);
            }
            return Unit.INSTANCE;
        });
        // Runs last because it needs the repository and the throttle window already in place.
        subscribeToUpdates();
    }

    /**
     * False when no event id is set or the repository has no cached event for it.
     */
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
     * Returns true when the error is consumed. A LoginRequiredError is posted as is, and a
     * RegistrationRequiredError is first enriched with its event. Any other throwable returns
     * false and leaves the state untouched, so the caller must handle it.
     */
    protected final boolean handleError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof LoginRequiredError) {
            ((SafeLiveData) errorState).postValue(throwable);
        } else if (!(throwable instanceof RegistrationRequiredError)) {
            return false;
        } else {
            fetchEventBasicInfo((RegistrationRequiredError) throwable);
        }
        return true;
    }

    /**
     * A null id is not forwarded, so clearing the local id leaves the repository's selection
     * unchanged.
     */
    protected void storeEventId(String eventId) {
        if (eventId == null) {
            return;
        }
        getEventsRepository().setSelectedEventId(eventId);
    }

    public void subscribeToUpdates() {
        if (isEventIdSubscriptionEnabled()) {
            // An empty Optional becomes null through orNull and clears eventId; a present value
            // replaces it.
            this.eventIdDisposable = SubscribersKt.subscribeBy(getEventsRepository().observeSelectedEvent(), SelectedEventIdErrorHandler.INSTANCE, () -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) value -> {
                setEventId(((com.apollographql.apollo.api.internal.Optional<String>) value).orNull());
                return Unit.INSTANCE;
            });
        }
        // throttleLatest emits the first state at once, then at most the latest one per window.
        // For example, with 250 ms and states A, B and C arriving within 250 ms, A is posted
        // immediately, C at the end of the window, and B is dropped.
        Observable<T> throttled = throttleStateRelay.throttleLatest(getThrottleStateMs(), TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(throttled, "throttleStateRelay\n                .throttleLatest(throttleStateMs, TimeUnit.MILLISECONDS)");
        this.throttleDisposable = SubscribersKt.subscribeBy(throttled, SessionModeSubscriptionErrorHandler.INSTANCE, () -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) value -> {
            // Mask 2 passes a null throwable, so throttled states skip error handling.
            postStateDefault(BaseEventViewModel.this, (ViewState) value, null, 2, null);
            return Unit.INSTANCE;
        });
    }

    // Hook for subclasses, called when a repository request starts or finishes.
    public void onLoadingStateChanged(boolean loading) {
    }

    /**
     * Only a move from any other mode into LOGGED_IN calls notifyLoggedIn. Staying in LOGGED_IN or
     * leaving it does not.
     */
    public void onSessionModeChanged(SessionMode previous, SessionMode current) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        this.sessionMode = current;
        if (previous != SessionMode.LOGGED_IN && current == SessionMode.LOGGED_IN) {
            notifyLoggedIn();
        }
    }

    /**
     * The empty Completable completes after millis on the given scheduler, so the action runs
     * there. The subscription is tracked, so clearDisposables and onCleared cancel it if it has
     * not fired yet. The returned Disposable lets a caller cancel it earlier. Errors from the
     * stream are logged through DelayedActionErrorHandler.
     */
    protected final Disposable postDelayedAction(long millis, Scheduler scheduler, kotlin.jvm.functions.Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(action, "action");
        io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.complete().delay(millis, TimeUnit.MILLISECONDS, scheduler).subscribeOn(scheduler);
        Intrinsics.checkNotNullExpressionValue(completable, "complete()\n                .delay(delayMs, TimeUnit.MILLISECONDS, scheduler)\n                .subscribeOn(scheduler)");
        return trackDisposable(SubscribersKt.subscribeBy(completable, DelayedActionErrorHandler.INSTANCE, (kotlin.jvm.functions.Function0<Unit>) () -> {
            action.invoke();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Returns true only when the state is actually published.
     */
    protected boolean postState(T state, Throwable throwable) {
        Intrinsics.checkNotNullParameter(state, "state");
        // A handled error returns before anything else, so neither the pending delayed post nor
        // the current state is touched.
        if (throwable != null && handleError(throwable)) {
            return false;
        }
        final Disposable disposable = stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (isSameState(state)) {
            return false;
        }
        // The LiveData is given the state first and the field second, so getState reflects the new
        // state once this returns.
        stateLiveData.postValue(state);
        setState(state);
        return true;
    }

    /**
     * Any earlier pending delayed state is dropped, so only the latest call's state can arrive.
     * With millis 0 the state is posted during this call. Otherwise, for example with 500 ms, it
     * is posted 500 ms later on the scheduler unless another post, setStateImmediately or
     * onCleared disposes it first.
     */
    protected final void postStateDelayed(T state, long millis, Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        final Disposable disposable = this.stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (millis == 0) {
            postStateDefault(this, state, null, 2, null);
        } else {
            io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.complete().delay(millis, TimeUnit.MILLISECONDS, scheduler);
            Intrinsics.checkNotNullExpressionValue(completable, "complete()\n                .delay(millis, TimeUnit.MILLISECONDS, scheduler)");
            // This subscription lives only in stateDisposable, not in the tracked set, so
            // clearDisposables alone does not cancel it.
            this.stateDisposable = completable.subscribe(() -> {
                postStateDefault(this, state, null, 2, null);
            });
        }
    }

    /**
     * Does nothing unless the view model also implements ActionCallback.
     */
    public void notifyLoggedIn() {
        ActionCallback actionCallback;
        if (this instanceof ActionCallback) {
            actionCallback = (ActionCallback) this;
        } else {
            actionCallback = null;
        }
        if (actionCallback != null) {
            actionCallback.onAction();
        }
    }

    /**
     * On success the id goes to the repository's notifyEventStatusChange and, if this implements ActionCallback, its onAction() runs.
     * Failures are only logged, so no error state reaches the view.
     */
    public final void joinPublicEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        final BaseEventViewModel baseEventViewModel = this;
        final Single request = getEventsRepository().fetchAndCacheEventInfo(eventId).subscribeOn(getSchedulerProvider().getIoScheduler()).doOnSubscribe(disposable -> setLoadingTrueForJoin(baseEventViewModel, disposable)).doFinally(() -> setLoadingFalseForJoin(baseEventViewModel));
        Intrinsics.checkNotNullExpressionValue(request, "eventsRepository.joinPublicEvent(eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
        SubscribersKt.subscribeBy(request, PublicEventErrorHandler.INSTANCE, (kotlin.jvm.functions.Function1) value -> {
            EventBasicInfo info = (EventBasicInfo) value;
            timber.log.Timber.d(Intrinsics.stringPlus("Registered for the event: ", eventId));
            getEventsRepository().notifyEventStatusChange(eventId);
            ActionCallback actionCallback = null;
            if (this instanceof ActionCallback) {
                actionCallback = (ActionCallback) this;
            }
            if (actionCallback != null) {
                actionCallback.onAction();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Follows the same flow as joinPublicEvent but uses the repository's admin join request and
     * logs failures through AdminEventErrorHandler, so no error state reaches the view.
     */
    public final void joinPublicEventAsAdmin(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        final BaseEventViewModel baseEventViewModel = this;
        final Single request = getEventsRepository().joinPublicEventAsAdmin(eventId).subscribeOn(getSchedulerProvider().getIoScheduler()).doOnSubscribe(disposable -> setLoadingTrueForAdminJoin(baseEventViewModel, disposable)).doFinally(() -> setLoadingFalseForAdminJoin(baseEventViewModel));
        Intrinsics.checkNotNullExpressionValue(request, "eventsRepository.joinPublicEventAsAdmin(eventId)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { onLoadingStateChanged(true) }\n                .doFinally { onLoadingStateChanged(false) }");
        SubscribersKt.subscribeBy(request, AdminEventErrorHandler.INSTANCE, (kotlin.jvm.functions.Function1) value -> {
            EventBasicInfo info = (EventBasicInfo) value;
            timber.log.Timber.d(Intrinsics.stringPlus("Registered for the event as the admin: ", eventId));
            getEventsRepository().notifyEventStatusChange(eventId);
            ActionCallback actionCallback = null;
            if (this instanceof ActionCallback) {
                actionCallback = (ActionCallback) this;
            }
            if (actionCallback != null) {
                actionCallback.onAction();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Throws IllegalStateException when no id is set; use getEventIdOrNull to test for that case.
     */
    public final String getEventId() {
        String id = this.eventId;
        if (id != null) {
            return id;
        }
        throw new IllegalStateException("Field eventId has not been initialized!");
    }

    /**
     * Accepts null, which clears the local id but, through storeEventId, leaves the repository's
     * selection as it was.
     */
    protected final void setEventId(String eventId) {
        this.eventId = eventId;
        storeEventId(eventId);
    }

    public final void setSchedulerProvider(SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "<set-?>");
        this.schedulerProvider = schedulerProvider;
    }

    public final void setState(T state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    /**
     * Uses setValue instead of postValue, so the LiveData changes within this call. Unlike
     * postState, it takes no throwable and returns nothing.
     */
    protected final void setStateImmediately(T state) {
        Intrinsics.checkNotNullParameter(state, "state");
        final Disposable disposable = stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (!isSameState(state)) {
            stateLiveData.setValue(state);
            setState(state);
        }
    }

    /**
     * The pending delayed state and the four long-lived subscriptions are kept outside the
     * tracked set, so each is disposed here on its own.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
        final Disposable stateSubscription = stateDisposable;
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        final Disposable sessionModeSubscription = sessionModeDisposable;
        if (sessionModeSubscription != null) {
            sessionModeSubscription.dispose();
        }
        final Disposable throttleSubscription = throttleDisposable;
        if (throttleSubscription != null) {
            throttleSubscription.dispose();
        }
        final Disposable eventIdSubscription = eventIdDisposable;
        if (eventIdSubscription != null) {
            eventIdSubscription.dispose();
        }
        // Clearing the fields drops the references, so a second call finds nothing left to
        // dispose.
        stateDisposable = null;
        throttleDisposable = null;
        eventIdDisposable = null;
        sessionModeDisposable = null;
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }

    /**
     * clear, unlike dispose, keeps the set usable, so postDelayedAction can still track work
     * afterwards. A CompositeException from failing disposals is logged instead of thrown.
     */
    protected final void clearDisposables() {
        try {
            disposables.clear();
        } catch (io.reactivex.rxjava3.exceptions.CompositeException e) {
            timber.log.Timber.e(e, "Error clearing the disposables!");
        }
    }

    /**
     * Returns its argument so a subscription can be tracked and returned in one expression, as
     * postDelayedAction does.
     */
    protected final Disposable trackDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        disposables.add(disposable);
        return disposable;
    }

    /**
     * Turning this off disables only the duplicate check in isSameState; the throttleLatest window
     * still applies.
     */
    protected boolean shouldThrottleState() {
        return this.stateThrottlingEnabled;
    }

    /**
     * Reads only the repository's cache for the current id and returns null when no id is set.
     */
    public final Event getEvent() {
        String id = this.eventId;
        if (id == null) {
            return null;
        }
        return getEventsRepository().getCachedEvent(id);
    }

    public final String getEventIdOrNull() {
        return this.eventId;
    }

    public final EventRepository getEventsRepository() {
        EventRepository repository = this.eventsRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventsRepository");
        throw null;
    }

    public final ErrorMessageResolver getExceptionHandler() {
        ErrorMessageResolver handler = this.exceptionHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exceptionHandler");
        throw null;
    }
}
