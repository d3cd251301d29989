/*
 * Toggles an exhibitor's bookmark and reports the outcome as an Observable of Exhibitor copies.
 * The checks run in a fixed order: login, then attendance for the exhibitor's cached event, then
 * connectivity. Each failed check becomes an error Observable, and no bookmark request is made in
 * those cases. On success the stream first emits a copy with the bookmark flipped locally, then a
 * copy carrying the Boolean the repository returns. Every path, errors included, is wrapped by
 * RxExtensionsKt.onErrorEmitItemThenError with the original exhibitor.
 */
package net.pelvevik.androidcolocator.usecase;

import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.data.SessionManager;

import java.net.UnknownHostException;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.errors.RegistrationRequiredError;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class ToggleBookmarkExhibitorUseCase {
   private final AppStateManager stateManager;

   private final SessionManager sessionManager;

   private final EventRepository eventsRepository;

   public ToggleBookmarkExhibitorUseCase(AppStateManager stateManager, SessionManager sessionManager,
      EventRepository eventsRepository) {
      Intrinsics.checkNotNullParameter(stateManager, "stateManager");
      Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
      Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
      this.stateManager = stateManager;
      this.sessionManager = sessionManager;
      this.eventsRepository = eventsRepository;
   }

   /**
    * This is the same copy call as the optimistic item in toggleExhibitorBookmark, but it carries
    * the repository's Boolean instead of the negated current flag.
    */
   private static final Exhibitor withResult(Exhibitor exhibitor, Boolean it) {
      Intrinsics.checkNotNullParameter(exhibitor, "$exhibitor");
      // Throws if the returned Boolean is null, before the unboxing cast would.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return Exhibitor.copy$default(exhibitor, null, null, null, null, null, null, null,
         (boolean) it, null, 383, null);
   }

   public final Observable<Exhibitor> toggleExhibitorBookmark(Exhibitor exhibitor) {
      Observable observable;
      Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
      // The event comes from the repository's cache only; a null result skips the attendance
      // check.
      Event exhibitorEvent = this.eventsRepository.getCachedEvent(exhibitor.getEventId());
      // Login is checked before attendance, so a logged-out user always gets
      // LoginRequiredError, even for an event they don't attend.
      if (!this.sessionManager.isLoggedIn()) {
         observable = Observable.error(new LoginRequiredError());
      } else if (exhibitorEvent != null && !exhibitorEvent.isAttending()) {
         observable = Observable.error(new RegistrationRequiredError(
            exhibitorEvent.getId(), exhibitorEvent));
      } else if (this.stateManager.isOnline()) {
         // the toggled state is emitted first, then the server's answer
         observable = this.eventsRepository.bookmarkExhibitor(exhibitor.getId())
            .map(it -> withResult(exhibitor, it))
            .toObservable()
            .startWithItem(Exhibitor.copy$default(exhibitor, null, null, null, null, null, null, null,
               !exhibitor.isBookmarked(), null, 383, null));
      } else {
         // Offline is reported as UnknownHostException without calling the repository.
         observable = Observable.error(new UnknownHostException());
      }

      Intrinsics.checkNotNullExpressionValue(observable, "observable");
      // The wrapper receives the unchanged exhibitor, so its original bookmark state is available
      // when an error occurs.
      return RxExtensionsKt.onErrorEmitItemThenError(observable, exhibitor);
   }
}
