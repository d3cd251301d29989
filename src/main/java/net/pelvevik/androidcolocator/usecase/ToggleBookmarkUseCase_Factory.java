/*
 * Supplies ToggleBookmarkUseCase to a javax.inject dependency graph. Each get() builds a new use
 * case from whatever the three providers return at that moment. newInstance skips the providers
 * and builds one from ready dependencies.
 */
package net.pelvevik.androidcolocator.usecase;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class ToggleBookmarkUseCase_Factory implements Provider<ToggleBookmarkUseCase> {
   private final Provider<AppStateManager> stateManagerProvider;

   private final Provider<SessionManager> sessionManagerProvider;

   private final Provider<EventRepository> eventsRepositoryProvider;

   /**
    * The providers are stored without null checks; a null provider fails only when get() runs.
    */
   public ToggleBookmarkUseCase_Factory(Provider<AppStateManager> stateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventRepository> eventsRepositoryProvider) {
      this.stateManagerProvider = stateManagerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.eventsRepositoryProvider = eventsRepositoryProvider;
   }

   public static ToggleBookmarkUseCase_Factory create(
      Provider<AppStateManager> stateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventRepository> eventsRepositoryProvider) {
      return new ToggleBookmarkUseCase_Factory(stateManagerProvider, sessionManagerProvider, eventsRepositoryProvider
        );
   }

   public static ToggleBookmarkUseCase newInstance(AppStateManager stateManager,
      SessionManager sessionManager, EventRepository eventsRepository) {
      return new ToggleBookmarkUseCase(stateManager, sessionManager, eventsRepository);
   }

   @Override
   public ToggleBookmarkUseCase get() {
      // Providers are queried in the order state, session, events, and the use case constructor
      // rejects any null value they return.
      return newInstance(this.stateManagerProvider.get(), this.sessionManagerProvider.get(),
        this.eventsRepositoryProvider.get());
   }
}
