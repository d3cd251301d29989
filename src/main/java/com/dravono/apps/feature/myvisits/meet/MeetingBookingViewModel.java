/*
 * Books a meeting slot with either an exhibitor or a user, and reports progress to the UI as
 * MeetingBookingState values. Each book call first posts a state whose first flag is true, then
 * sends the request on the IO scheduler. Success posts a state with the second flag true. Failure
 * logs the error and posts a state that carries a message from the exception handler. Both flags
 * are false in every state posted after a request ends, so the first flag marks a request in
 * flight.
 */
package com.dravono.apps.feature.myvisits.meet;

import com.dravono.apps.android.coreapi.SendExhibitorMeetingRequestMutation;
import com.dravono.apps.android.coreapi.SendUserMeetingRequestMutation;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.ye.MeetingBookingState;
import timber.log.Timber;

public final class MeetingBookingViewModel extends BaseEventViewModel<MeetingBookingState> {
    /**
     * Sends user meeting requests; exhibitor requests go through the base class's events
     * repository instead.
     */
    private final ContactRepository userRepository;

    public MeetingBookingViewModel(ContactRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    /**
     * Static bridge that lets the error callback object in the book methods reach the private
     * onMeetingBookError; it adds no logic of its own.
     */
    public static final void reportBookingError(MeetingBookingViewModel viewModel, Throwable exception) {
        viewModel.onMeetingBookError(exception);
    }

    /**
     * Static bridge that the success lambdas call to reach the private showBookingSuccess.
     */
    public static final void reportBookingSuccess(MeetingBookingViewModel viewModel) {
        viewModel.showBookingSuccess();
    }

    private final void onMeetingBookError(Throwable exception) {
        Timber.e(exception, "Error booking a meeting!");
        // The user-facing text comes from the base class's exception handler via messageFor; the
        // exception itself is only logged.
        String errorMessage = getExceptionHandler().messageFor(exception);
        BaseEventViewModel.postStateDefault(this, new MeetingBookingState(false, false, errorMessage), null, 2, null);
    }

    private final void showBookingSuccess() {
        // Success carries no data, because the callers drop the mutation's response.
        BaseEventViewModel.postStateDefault(this, new MeetingBookingState(false, true, null), null, 2, null);
    }

    public final void bookExhibitorMeeting(String exhibitorId, Slot slot, String placeId, String message) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        // Posted before the request is built, so the UI shows the in-flight state even if the
        // request fails at once.
        BaseEventViewModel.postStateDefault(this, new MeetingBookingState(true, false, null), null, 2, null);
        // Function reference bound to this view model as its receiver; invoke unwraps the
        // Throwable and routes it through reportBookingError to onMeetingBookError.
        final class ExhibitorBookingErrorCallback extends FunctionReferenceImpl implements Function1 {
            ExhibitorBookingErrorCallback(MeetingBookingViewModel viewModel) {
                super(1, viewModel, MeetingBookingViewModel.class, "onMeetingBookError", "onMeetingBookError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object arg) {
                handle((Throwable) arg);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                MeetingBookingViewModel.reportBookingError((MeetingBookingViewModel) receiver, p0);
            }
        }
        ExhibitorBookingErrorCallback onError = new ExhibitorBookingErrorCallback(this);
        // message is the only argument not null-checked, so it may be null. subscribeOn runs the
        // request on the IO scheduler; with no observeOn, the callbacks and the state posts they
        // make run on whatever thread the Single emits on.
        Single request = this.getEventsRepository().sendExhibitorMeetingRequest(exhibitorId, slot.getMeetingId(), placeId, message).subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(request, "eventsRepository.sendExhibitorMeetingRequest(exhibitorId, slot.meetingId, placeId, message)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // The subscription is handed to trackDisposable so the base class holds it; the Data
        // result is ignored and only triggers the success state.
        trackDisposable(SubscribersKt.subscribeBy(request, onError, (Function1<SendExhibitorMeetingRequestMutation.Data, Unit>) data -> {
            reportBookingSuccess(this);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Same flow as bookExhibitorMeeting, but the request goes to userRepository.sendMeetingRequest
     * with a user id as the target.
     */
    public final void bookUserMeeting(String userId, Slot slot, String placeId, String message) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        BaseEventViewModel.postStateDefault(this, new MeetingBookingState(true, false, null), null, 2, null);
        final class UserBookingErrorCallback extends FunctionReferenceImpl implements Function1 {
            UserBookingErrorCallback(MeetingBookingViewModel viewModel) {
                super(1, viewModel, MeetingBookingViewModel.class, "onMeetingBookError", "onMeetingBookError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object arg) {
                handle((Throwable) arg);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                MeetingBookingViewModel.reportBookingError((MeetingBookingViewModel) receiver, p0);
            }
        }
        UserBookingErrorCallback onError = new UserBookingErrorCallback(this);
        Single request = this.userRepository.sendMeetingRequest(userId, slot.getMeetingId(), placeId, message).subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(request, "userRepository.sendUserMeetingRequest(userId, slot.meetingId, placeId, message)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(SubscribersKt.subscribeBy(request, onError, (Function1<SendUserMeetingRequestMutation.Data, Unit>) data -> {
            reportBookingSuccess(this);
            return Unit.INSTANCE;
        }));
    }
}
