package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravono.apps.android.coreapi.fragment.HostMeeting;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

/**
 * H9 (public calls, no screen): Ada closes and reopens her own meeting slots of event e1 through EventRepository, on
 * the stub back end. She hosts the free slot m5 on 14 May and the booked slot m4 on 13 May.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostMeetingsTest {
    private PeopleBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
    }

    @After
    public void close() {
        backend.close();
    }

    @Test
    public void aHostClosesADayAndReopensASlotButCannotChangeABookedOne() {
        List<HostMeeting> day = backend.events.getHostMeetings("e1", LocalDate.of(2031, 5, 14), false)
                .blockingGet();
        assertEquals(1, day.size());
        assertEquals("m5", day.get(0).getId());
        assertFalse(day.get(0).isAvailable());

        assertTrue(backend.events.getHostMeeting("m5", true).blockingGet().isAvailable());

        backend.events.getHostMeeting("m4", false).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(Throwable.class);
        // No one has asked the exhibitor x1 for its slot m3.
        assertEquals(Integer.valueOf(0), backend.events.getExhibitorMeetingCount("x1").blockingFirst());
    }
}
