/*
 * Dependency-injection provider that builds an ActivityNotificationMapper from an EventCache. Each
 * get() pulls the cache from the wrapped provider and returns a new mapper. The static create and
 * newInstance helpers do the same steps without an instance.
 */
package net.pelvevik.androidcolocator.listitem;

import com.dravono.apps.core.data.EventCache;

import javax.inject.Provider;

public final class ItemPresenterFactory implements Provider {
  private final Provider<EventCache> eventCache;

  public ItemPresenterFactory(Provider<EventCache> eventCache) {
    this.eventCache = eventCache;
  }

  @Override
  public ActivityNotificationMapper get() {
    // Not cached: every call creates a separate mapper.
    return newInstance(eventCache.get());
  }

  public static ItemPresenterFactory create(Provider<EventCache> eventCache) {
    return new ItemPresenterFactory(eventCache);
  }

  public static ActivityNotificationMapper newInstance(EventCache eventCache) {
    return new ActivityNotificationMapper(eventCache);
  }
}
