/*
 * Supplies PeopleListFilter instances through javax.inject providers. Each call to get draws one
 * value from each of the four providers and passes them to newInstance, so every call builds a new
 * filter. create and the constructor only store the providers, so nothing is resolved until get
 * runs.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import android.content.Context;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.peoplelist.PeopleListMapper;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import javax.inject.Provider;

public final class PeopleListFilterFactory implements Provider {
   private final Provider<Context> contextProvider;
   private final Provider<TrackingEventLogger> analyticsProvider;
   private final Provider<PeopleListMapper> peopleListGeneratorProvider;
   private final Provider<ContactRepository> userRepositoryProvider;

   @Override
   public PeopleListFilter get() {
      return newInstance(this.contextProvider.get(), this.analyticsProvider.get(), this.peopleListGeneratorProvider.get(), this.userRepositoryProvider.get());
   }

   public PeopleListFilterFactory(Provider<Context> contextProvider, Provider<TrackingEventLogger> analyticsProvider, Provider<PeopleListMapper> peopleListGeneratorProvider, Provider<ContactRepository> userRepositoryProvider) {
      this.contextProvider = contextProvider;
      this.analyticsProvider = analyticsProvider;
      this.peopleListGeneratorProvider = peopleListGeneratorProvider;
      this.userRepositoryProvider = userRepositoryProvider;
   }

   public static PeopleListFilterFactory create(Provider<Context> contextProvider, Provider<TrackingEventLogger> analyticsProvider, Provider<PeopleListMapper> peopleListGeneratorProvider, Provider<ContactRepository> userRepositoryProvider) {
      return new PeopleListFilterFactory(contextProvider, analyticsProvider, peopleListGeneratorProvider, userRepositoryProvider);
   }

   /**
    * Builds a filter directly from already-resolved dependencies, bypassing the providers.
    */
   public static PeopleListFilter newInstance(Context context, TrackingEventLogger analytics, PeopleListMapper peopleListGenerator, ContactRepository userRepository) {
      return new PeopleListFilter(context, analytics, peopleListGenerator, userRepository);
   }
}
