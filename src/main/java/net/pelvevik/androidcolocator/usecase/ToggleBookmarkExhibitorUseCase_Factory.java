/*
 * Supplies ToggleBookmarkExhibitorUseCase to a javax.inject dependency graph from three providers.
 * create and the constructor are interchangeable. newInstance builds a use case directly from
 * ready dependencies without involving providers.
 */
package net.pelvevik.androidcolocator.usecase;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

/**
 * Builds a new ToggleBookmarkExhibitorUseCase on each get(). It reads the three dependencies from their
 * providers at that moment, not at construction.
 */
public final class ToggleBookmarkExhibitorUseCase_Factory implements Provider<ToggleBookmarkExhibitorUseCase> {
   private final Provider<AppStateManager> stateManagerProvider;

   private final Provider<SessionManager> sessionManagerProvider;

   private final Provider<EventRepository> eventsRepositoryProvider;

   /**
    * The providers are stored without null checks; a null provider fails only when get() is
    * called.
    */
   public ToggleBookmarkExhibitorUseCase_Factory(Provider<AppStateManager> stateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventRepository> eventsRepositoryProvider) {
      this.stateManagerProvider = stateManagerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.eventsRepositoryProvider = eventsRepositoryProvider;
   }

   public static ToggleBookmarkExhibitorUseCase_Factory create(
      Provider<AppStateManager> stateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventRepository> eventsRepositoryProvider) {
      return new ToggleBookmarkExhibitorUseCase_Factory(stateManagerProvider, sessionManagerProvider, eventsRepositoryProvider
        );
   }

   public static ToggleBookmarkExhibitorUseCase newInstance(AppStateManager stateManager,
      SessionManager sessionManager, EventRepository eventsRepository) {
      return new ToggleBookmarkExhibitorUseCase(stateManager, sessionManager, eventsRepository);
   }

   @Override
   public ToggleBookmarkExhibitorUseCase get() {
      // Providers are queried in the order state, session, events; if one throws, the later ones
      // are not asked. The use case constructor then rejects any null dependency.
      return newInstance(this.stateManagerProvider.get(), this.sessionManagerProvider.get(),
        this.eventsRepositoryProvider.get());
   }
}
