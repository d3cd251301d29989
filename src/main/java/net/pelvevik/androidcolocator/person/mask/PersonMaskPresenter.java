/*
 * Runs the apply and discard actions for an event profile and reports their progress as
 * LoadingViewState. Each action checks login first. When logged out, it posts a non-loading state
 * with the exception handler's message for a plain Exception and starts nothing. When logged in,
 * it posts a loading state and subscribes to the repository's Completable on the IO scheduler,
 * with handler objects for the result. The handlers are function references that send errors to
 * onError and completion to onComplete through the static access methods, so both actions end in
 * the same state updates. The repository, scheduler provider, exception handler and login check
 * come from BaseEventViewModel.
 */
package net.pelvevik.androidcolocator.person.mask;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.base.LoadingViewState;
import timber.log.Timber;

public final class PersonMaskPresenter extends BaseEventViewModel<LoadingViewState> {

    private final AppStateManager appStateManager;

    public PersonMaskPresenter(AppStateManager appStateManager) {
        super();
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
        this.appStateManager = appStateManager;
    }

    /**
     * Static bridges so the nested handler classes can reach the private onComplete and onError.
     */
    public static final void access$onComplete(PersonMaskPresenter presenter) {
        presenter.onComplete();
    }

    public static final void access$onError(PersonMaskPresenter presenter, Throwable error) {
        presenter.onError(error);
    }

    // Keeps the current error message and only stops loading.
    private void onComplete() {
        BaseEventViewModel.postStateDefault(this, LoadingViewState.copy$default(getState(), false, null, 2, null), null, 2, null);
    }

    /**
     * Logs the error as a warning, then replaces the state with a non-loading one that holds the
     * message the exception handler maps from the error.
     */
    private void onError(Throwable error) {
        Timber.w(error);
        String errorMessage = getExceptionHandler().messageFor(error);
        BaseEventViewModel.postStateDefault(this, new LoadingViewState(false, errorMessage, 1, null), null, 2, null);
    }

    public final void applyEventProfile() {
        // When logged out, an error state is posted at once and the repository is never called.
        if (!isLoggedIn()) {
            BaseEventViewModel.postStateDefault(this, new LoadingViewState(false, getExceptionHandler().messageFor(new Exception()), 1, null), null, 2, null);
        } else {
            // The loading state is posted before subscribing, so it comes ahead of the final state
            // posted by either handler.
            BaseEventViewModel.postStateDefault(this, new LoadingViewState(true, null, 2, null), null, 2, null);
            Completable subscribeOn = getEventsRepository().applyEventProfile()
                    .subscribeOn(getSchedulerProvider().getIoScheduler());
            Intrinsics.checkNotNullExpressionValue(subscribeOn, "eventsRepository.applyEventProfile()\n                .subscribeOn(schedulerProvider.ioScheduler)");
            // The error handler comes first, matching subscribeBy's onError-then-onComplete order.
            // No observeOn is applied, so both handlers run on an IO scheduler thread and post
            // state from there.
            SubscribersKt.subscribeBy(subscribeOn, new ApplyErrorHandler(this), new ApplyCompleteHandler(this));
        }
    }

    /**
     * Same flow as applyEventProfile; only the repository call differs.
     */
    public final void discardEventProfile() {
        if (!isLoggedIn()) {
            BaseEventViewModel.postStateDefault(this, new LoadingViewState(false, getExceptionHandler().messageFor(new Exception()), 1, null), null, 2, null);
        } else {
            BaseEventViewModel.postStateDefault(this, new LoadingViewState(true, null, 2, null), null, 2, null);
            Completable subscribeOn = getEventsRepository().discardEventProfile()
                    .subscribeOn(getSchedulerProvider().getIoScheduler());
            Intrinsics.checkNotNullExpressionValue(subscribeOn, "eventsRepository.discardEventProfile()\n                .subscribeOn(schedulerProvider.ioScheduler)");
            SubscribersKt.subscribeBy(subscribeOn, new DiscardErrorHandler(this), new DiscardCompleteHandler(this));
        }
    }

    /**
     * Function reference to onError for the apply action. Its receiver is the presenter given
     * here, and the arity is 1 for the single Throwable parameter.
     */
    static final class ApplyErrorHandler extends FunctionReferenceImpl implements Function1 {
        ApplyErrorHandler(PersonMaskPresenter presenter) {
            super(1, presenter, PersonMaskPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        /**
         * Untyped entry point that the function interface calls. It casts the argument to
         * Throwable, forwards it, and returns Unit as the interface requires.
         */
        @Override
        public Object invoke(Object error) {
            invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            access$onError((PersonMaskPresenter) this.receiver, error);
        }
    }

    /**
     * Function reference to onComplete for the apply action, with arity 0 because completion
     * carries no value.
     */
    static final class ApplyCompleteHandler extends FunctionReferenceImpl implements Function0 {
        ApplyCompleteHandler(PersonMaskPresenter presenter) {
            super(0, presenter, PersonMaskPresenter.class, "onComplete", "onComplete()V", 0);
        }

        /**
         * Untyped entry point; it runs the completion forward and returns Unit as the interface
         * requires.
         */
        @Override
        public Object invoke() {
            invokeOnComplete();
            return Unit.INSTANCE;
        }

        public final void invokeOnComplete() {
            access$onComplete((PersonMaskPresenter) this.receiver);
        }
    }

    /**
     * Same routing as ApplyErrorHandler, used by the discard action.
     */
    static final class DiscardErrorHandler extends FunctionReferenceImpl implements Function1 {
        DiscardErrorHandler(PersonMaskPresenter presenter) {
            super(1, presenter, PersonMaskPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object error) {
            invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            access$onError((PersonMaskPresenter) this.receiver, error);
        }
    }

    /**
     * Same routing as ApplyCompleteHandler, used by the discard action.
     */
    static final class DiscardCompleteHandler extends FunctionReferenceImpl implements Function0 {
        DiscardCompleteHandler(PersonMaskPresenter presenter) {
            super(0, presenter, PersonMaskPresenter.class, "onComplete", "onComplete()V", 0);
        }

        @Override
        public Object invoke() {
            invokeOnComplete();
            return Unit.INSTANCE;
        }

        public final void invokeOnComplete() {
            access$onComplete((PersonMaskPresenter) this.receiver);
        }
    }
}
