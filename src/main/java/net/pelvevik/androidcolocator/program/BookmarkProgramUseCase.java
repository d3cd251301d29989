/*
 * Toggles a program's bookmark as an optimistic update. It first checks login, event registration
 * and connectivity, and any failed check returns an error Observable. Otherwise it emits a locally
 * flipped copy of the program and then the copy built from the server's reply. Checks run in order
 * and the first failure wins, so a logged-out user gets LoginRequiredError even when offline.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.android.coreapi.notifications.ToggleBookmarkProgramMutation;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.data.SessionManager;

import java.net.UnknownHostException;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.errors.RegistrationRequiredError;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

public final class BookmarkProgramUseCase {

    private final AppStateManager appStateManager;
    private final SessionManager sessionManager;
    private final EventRepository eventsRepository;

    public BookmarkProgramUseCase(AppStateManager appStateManager, SessionManager sessionManager, EventRepository eventsRepository) {
        this.appStateManager = appStateManager;
        this.sessionManager = sessionManager;
        this.eventsRepository = eventsRepository;
    }

    public final Observable<Program> toggleBookmark(final Program program) {
        if (!sessionManager.isLoggedIn()) {
            return Observable.error(new LoginRequiredError());
        }

        Event event = null;
        String eventId = program.getEventId();

        // A program without an event id, or whose event is not cached, skips the registration
        // check.
        if (eventId != null) {
            event = eventsRepository.getCachedEvent(eventId);
        }

        if (event != null && !event.isAttending()) {
            return Observable.error(new RegistrationRequiredError(
                    event.getId(),
                    event));
        }

        if (!appStateManager.isOnline()) {
            return Observable.error(new UnknownHostException());
        }

        // Example: a bookmarked program with 10 attendees becomes an unbookmarked copy with 9, and
        // an unbookmarked one with 10 becomes bookmarked with 11.
        int deltaCount = program.isBookmarked() ? -1 : +1;

        // Mask 261087 keeps every field of the program except isBookmarked and attendeesCount
        Program newProgram = Program.copy$default(
                program,
                null,
                null,
                null,
                null,
                null,
                !program.isBookmarked(),
                null,
                null,
                null,
                0,
                program.getAttendeesCount() + deltaCount,
                null,
                false,
                null,
                false,
                null,
                null,
                null,
                261087,
                null
        );

        // startWithItem emits the optimistic copy first, before the request answers; the
        // server-built copy follows it.
        Observable<Program> bookmarkUpdates = eventsRepository.bookmarkProgram(program.getId())
                .map(data -> {
                    ToggleBookmarkProgramMutation.Core_bookmarkPlanning planning = data.getCore_bookmarkPlanning();
                    // The server's isBookmarked and total attendee count replace the local guess,
                    // so the second emission reflects the server state even where it differs from
                    // the toggle.
                    return Program.copy$default(
                            program,
                            null,
                            null,
                            null,
                            null,
                            null,
                            planning.isBookmarked(),
                            null,
                            null,
                            null,
                            0,
                            planning.getTotalAttendees(),
                            null,
                            false,
                            null,
                            false,
                            null,
                            null,
                            null,
                            261087,
                            null
                    );
                })
                .toObservable()
                .startWithItem(newProgram);

        // Errors from the request go through onErrorEmitItemThenError together with the untouched
        // original program.
        return RxExtensionsKt.onErrorEmitItemThenError(bookmarkUpdates, program);
    }
}
