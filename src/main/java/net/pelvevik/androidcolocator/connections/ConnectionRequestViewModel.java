/*
 * Sends one connection request and reports its progress through ConnectionRequestViewState.
 * sendRequest first posts a loading state, then subscribes to the repository's Completable on the
 * IO scheduler. Completion goes to onRequestSent, which posts requested as true. An error goes to
 * onError, which logs it and posts the exception handler's message. The two static dispatch
 * methods let the local function-reference classes inside sendRequest call these private handlers.
 */
package net.pelvevik.androidcolocator.connections;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.core.Completable;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class ConnectionRequestViewModel extends BaseEventViewModel<ConnectionRequestViewState> {
    private final ContactRepository userRepository;

    public ConnectionRequestViewModel(ContactRepository contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "userRepository");
        this.userRepository = contactRepository;
    }

    public static final void dispatchError(ConnectionRequestViewModel viewModel, Throwable e) {
        viewModel.onError(e);
    }

    public static final void dispatchRequestSent(ConnectionRequestViewModel viewModel) {
        viewModel.onRequestSent();
    }

    public final void sendRequest(String userId, String location, String message) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Mask 5 sets bits 1 and 4, so requested and errorMessage take their defaults of false and
        // null, and only loading is true.
        BaseEventViewModel.postStateDefault(this, new ConnectionRequestViewState(false, true, null, 5, null), null, 2, null);
        // Wraps onRequestSent as a Kotlin function with no arguments; invoke runs it and returns
        // Unit.
        final class RequestSentReference extends FunctionReferenceImpl implements Function0 {
            RequestSentReference(ConnectionRequestViewModel viewModel) {
                super(0, viewModel, ConnectionRequestViewModel.class, "onRequestSent", "onRequestSent()V", 0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                ConnectionRequestViewModel.dispatchRequestSent((ConnectionRequestViewModel) receiver);
            }
        }
        RequestSentReference requestSent = new RequestSentReference(this);
        // Wraps onError as a function with one argument; a null throwable fails the parameter
        // check before dispatch.
        final class ErrorReference extends FunctionReferenceImpl implements Function1 {
            ErrorReference(ConnectionRequestViewModel viewModel) {
                super(1, viewModel, ConnectionRequestViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                handle((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ConnectionRequestViewModel.dispatchError((ConnectionRequestViewModel) receiver, p0);
            }
        }
        ErrorReference error = new ErrorReference(this);
        // A null message is sent as null without calling nullIfBlank. The request runs on the IO
        // scheduler.
        Completable completable = this.userRepository.sendConnectionRequest(userId, location, message != null ? StringUtils.nullIfBlank(message) : null).subscribeOn(getSchedulerProvider().getIoScheduler());
        // subscribeBy takes the error handler before the completion handler, so error goes to
        // onError and requestSent runs on completion.
        SubscribersKt.subscribeBy(completable, error, requestSent);
    }

    private final void onError(Throwable throwable) {
        Logger.log(throwable, "Error sending connection request");
        // Mask 3 gives requested and loading their default of false, and the error message comes
        // from the exception handler.
        BaseEventViewModel.postStateDefault(this, new ConnectionRequestViewState(false, false, getExceptionHandler().messageFor(throwable), 3, null), null, 2, null);
    }

    private final void onRequestSent() {
        // Mask 6 gives loading and errorMessage their defaults of false and null, leaving only
        // requested true.
        BaseEventViewModel.postStateDefault(this, new ConnectionRequestViewState(true, false, null, 6, null), null, 2, null);
    }
}
