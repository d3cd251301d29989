package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dravono.apps.android.coreapi.MeetingsWithUserQuery;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.data.db.room.model.event.EventType;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.meetings.MeetingDirection;
import net.pelvevik.androidcolocator.meetings.MeetingStatus;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.ye.MeetingBookingState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;

/**
 * H4 and H5 against the stub back end, signed in as Ada: booking Grace's free slot m2 of event e1, then cancelling it
 * (which leaves the slot free again for the other tests), and answering a meeting Ada does not host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingRequestsTest {
    private PeopleBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
    }

    @After
    public void close() {
        backend.close();
    }

    private static Slot graceSlot() {
        Event event = new Event("e1", "Expo", EventType.PHYSICAL, null, Collections.emptyList(), false, true, false, null,
                false, true);
        return new Slot(event, "m2", ZonedDateTime.parse("2031-05-12T15:00:00Z"), ZonedDateTime.parse("2031-05-12T15:30:00Z"),
                Collections.singletonList(new Place("mp1", "Table 1", "Lounge", 2)));
    }

    private boolean graceOffersSlot(String id) {
        for (MeetingsWithUserQuery.OpenMeeting open : backend.contacts.getMeetingsWithUser("u2", "e1").blockingLast().getOpenMeetings()) {
            if (open.getFragments().getUserMeeting().getId().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void bookingASlotSendsTheRequestAndCancellingFreesTheSlot() throws Exception {
        MeetingBookingViewModel booking = backend.init(new MeetingBookingViewModel(backend.contacts));
        booking.bookUserMeeting("u2", graceSlot(), "mp1", "Coffee at the lounge?");
        PeopleBackend.settle(() -> booking.hasState() && !booking.getState().isLoading());
        MeetingBookingState state = booking.getState();
        assertTrue("the request went through: " + state.getErrorMessage(), state.isBooked());

        // H5: the request Ada sent is cancelled through the meeting use case; Grace offers the slot again.
        BookedMeeting sent = new BookedMeeting("m2", graceSlot().getBeginsAt(), graceSlot().getEndsAt(), null, "Lounge • Table 1",
                null, null, MeetingDirection.SENT, MeetingStatus.SENT, false);
        assertTrue(new MeetingActions(backend.events).cancelMeeting(sent).ignoreElements()
                .blockingAwait(10, TimeUnit.SECONDS));
        assertTrue("m2 is free again", graceOffersSlot("m2"));
    }

    @Test
    public void bookingATakenSlotShowsTheServersMessage() throws Exception {
        MeetingBookingViewModel booking = backend.init(new MeetingBookingViewModel(backend.contacts));
        // m1 is Grace's slot that Ada already has a confirmed meeting in.
        Slot taken = new Slot(graceSlot().getEvent(), "m1", graceSlot().getBeginsAt(), graceSlot().getEndsAt(),
                graceSlot().getPlaces());
        booking.bookUserMeeting("u2", taken, "mp1", null);
        PeopleBackend.settle(() -> booking.hasState() && !booking.getState().isLoading());
        assertFalse(booking.getState().isBooked());
        assertNotNull(booking.getState().getErrorMessage());
    }

    @Test
    public void answeringAMeetingAdaDoesNotHostFails() {
        BookedMeeting notHers = new BookedMeeting("m1", ZonedDateTime.parse("2031-05-12T14:00:00Z"),
                ZonedDateTime.parse("2031-05-12T14:30:00Z"), null, null, null, null, MeetingDirection.RECEIVED,
                MeetingStatus.RECEIVED, false);
        try {
            new MeetingActions(backend.events).acceptMeeting(notHers).blockingFirst();
            fail("the server refuses to accept a meeting of another host");
        } catch (RuntimeException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
