/*
 * Tests BookmarkProgramUseCase through the PeopleBackend fixture. Signed in, a toggle emits an
 * optimistic copy and then the server's copy, and toggling that copy again ends unbookmarked.
 * Signed out, the toggle fails with LoginRequiredError.
 */
package net.pelvevik.androidcolocator.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;

/**
 * D3: bookmarking a session from any session list goes through BookmarkProgramUseCase: signed in as
 * Ada on the stub back end, the toggle first shows the optimistic copy, then the server's state;
 * signed out it asks for a login before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkProgramUseCaseTest {

    /**
     * Builds a session with the given id in event e1, lasting one hour from a fixed start, with
     * the given bookmark flag and attendee count; the other fields are empty, zero or null.
     */
    private static Program session(String id, boolean bookmarked, int attendees) {
        ZonedDateTime begins = ZonedDateTime.parse("2031-05-12T11:00:00Z");
        return new Program(id, "e1", "Compilers for everyone", begins, begins.plusHours(1), bookmarked,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 0, attendees, null, true,
                null, false, null, ProgramFormat.LIVE_STREAM, null);
    }

    private static BookmarkProgramUseCase bookmarks(PeopleBackend backend) {
        return new BookmarkProgramUseCase(new AppStateManager(backend.app), backend.session, backend.events);
    }

    @Test
    public void signedInTheToggleBookmarksTheSessionAndBack() throws Exception {
        BookmarkProgramUseCase useCase = bookmarks(new PeopleBackend(true));

        // toList collects every emission until completion: first the locally changed copy, then
        // the one built from the server's answer.
        List<Program> first = useCase.toggleBookmark(session("pl2", false, 0)).toList().blockingGet();
        assertEquals(2, first.size());
        assertTrue("optimistic copy", first.get(0).isBookmarked());
        // The optimistic copy also counts the user as attending, so 0 attendees becomes 1.
        assertEquals(1, first.get(0).getAttendeesCount());
        assertTrue("server state", first.get(1).isBookmarked());

        // Toggles the server's copy, so the request starts from bookmarked; only the last
        // emission, the server's, is checked.
        List<Program> second = useCase.toggleBookmark(first.get(1)).toList().blockingGet();
        assertFalse(second.get(second.size() - 1).isBookmarked());
    }

    @Test
    public void signedOutTheToggleAsksForALogin() throws Exception {
        // The error arrives through the stream rather than as a thrown exception.
        bookmarks(new PeopleBackend(false)).toggleBookmark(session("pl2", false, 0)).test()
                .assertError(LoginRequiredError.class);
    }
}
