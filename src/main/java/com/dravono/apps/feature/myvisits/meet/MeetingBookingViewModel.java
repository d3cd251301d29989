package com.dravono.apps.feature.myvisits.meet;

import com.dravono.apps.android.coreapi.SendExhibitorMeetingRequestMutation;
import com.dravono.apps.android.coreapi.SendUserMeetingRequestMutation;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.auth.p3;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.u;
import net.pelvevik.androidcolocator.ye.f;

/**
 * Sends a meeting request either to an exhibitor or to a user. It posts a state when the request
 * starts, and another when the request succeeds or fails.
 */
public final class MeetingBookingViewModel extends BaseEventViewModel<f> {
    private final p3 userRepository;

    public MeetingBookingViewModel(p3 userRepository) {
        j.h(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public static final void reportBookingError(MeetingBookingViewModel viewModel, Throwable exception) {
        viewModel.onMeetingBookError(exception);
    }

    public static final void reportBookingSuccess(MeetingBookingViewModel viewModel) {
        viewModel.showBookingSuccess();
    }

    /**
     * The failure is logged, then the state is posted carrying the exception handler's message.
     * Only this path sets a message.
     */
    private final void onMeetingBookError(Throwable exception) {
        net.pelvevik.androidcolocator.xm.a.d(exception, "Error booking a meeting!");
        String errorMessage = getExceptionHandler().f(exception);
        BaseEventViewModel.postState$default(this, new f(false, false, errorMessage), null, 2, null);
    }

    private final void showBookingSuccess() {
        BaseEventViewModel.postState$default(this, new f(false, true, null, 4, null), null, 2, null);
    }

    /**
     * message is not null-checked, unlike the other parameters, so it may be null.
     */
    public final void bookExhibitorMeeting(String exhibitorId, Slot slot, String placeId, String message) {
        j.h(exhibitorId, "exhibitorId");
        j.h(slot, "slot");
        j.h(placeId, "placeId");
        // This state is posted before the request is built. It stays until the success or error
        // callback posts another.
        BaseEventViewModel.postState$default(this, new f(true, false, null, 6, null), null, 2, null);
        // The callback is bound to this view model and routes failures to onMeetingBookError.
        final class ExhibitorBookingErrorCallback extends i implements l {
            ExhibitorBookingErrorCallback(MeetingBookingViewModel viewModel) {
                super(1, viewModel, MeetingBookingViewModel.class, "onMeetingBookError", "onMeetingBookError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object arg) {
                handle((Throwable) arg);
                return x.a;
            }

            public final void handle(Throwable p0) {
                j.h(p0, "p0");
                MeetingBookingViewModel.reportBookingError((MeetingBookingViewModel) receiver, p0);
            }
        }
        ExhibitorBookingErrorCallback onError = new ExhibitorBookingErrorCallback(this);
        // Only the slot's meeting id is sent. The request is subscribed on the IO scheduler.
        u request = this.getEventsRepository().s1(exhibitorId, slot.getMeetingId(), placeId, message).C(getSchedulerProvider().b());
        j.g(request, "eventsRepository.sendExhibitorMeetingRequest(exhibitorId, slot.meetingId, placeId, message)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        c.h(request, onError, (l<SendExhibitorMeetingRequestMutation.Data, x>) data -> {
            reportBookingSuccess(this);
            return x.a;
        });
    }

    public final void bookUserMeeting(String userId, Slot slot, String placeId, String message) {
        j.h(userId, "userId");
        j.h(slot, "slot");
        j.h(placeId, "placeId");
        // This state is posted before the request is built. It stays until the success or error
        // callback posts another.
        BaseEventViewModel.postState$default(this, new f(true, false, null, 6, null), null, 2, null);
        final class UserBookingErrorCallback extends i implements l {
            UserBookingErrorCallback(MeetingBookingViewModel viewModel) {
                super(1, viewModel, MeetingBookingViewModel.class, "onMeetingBookError", "onMeetingBookError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object arg) {
                handle((Throwable) arg);
                return x.a;
            }

            public final void handle(Throwable p0) {
                j.h(p0, "p0");
                MeetingBookingViewModel.reportBookingError((MeetingBookingViewModel) receiver, p0);
            }
        }
        UserBookingErrorCallback onError = new UserBookingErrorCallback(this);
        // The user request goes through userRepository, not the events repository used for
        // exhibitors.
        u request = this.userRepository.s0(userId, slot.getMeetingId(), placeId, message).C(getSchedulerProvider().b());
        j.g(request, "userRepository.sendUserMeetingRequest(userId, slot.meetingId, placeId, message)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        c.h(request, onError, (l<SendUserMeetingRequestMutation.Data, x>) data -> {
            reportBookingSuccess(this);
            return x.a;
        });
    }
}
