/*
 * Builds a NotificationListPresenter from four providers. get() asks each provider for a value on
 * every call and passes the values to newInstance, so each call yields a new presenter. create and
 * newInstance are static shortcuts for building the factory or the presenter without the
 * providers.
 */
package net.pelvevik.androidcolocator.listitem;

import android.content.res.Resources;

import com.dravono.apps.android.ui.notification.NotificationListPresenter;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.NotificationRepository;

import javax.inject.Provider;

public final class NotificationsPresenterFactory implements Provider {

    private final Provider<Resources> resources;
    private final Provider<EventCache> dataSource;
    private final Provider<NotificationRepository> repository;
    private final Provider<ActivityNotificationMapper> dispatcher;

    public NotificationsPresenterFactory(Provider<Resources> resources,
            Provider<EventCache> dataSource, Provider<NotificationRepository> repository,
            Provider<ActivityNotificationMapper> dispatcher) {
        this.resources = resources;
        this.dataSource = dataSource;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    public static NotificationsPresenterFactory create(Provider<Resources> resources,
            Provider<EventCache> dataSource, Provider<NotificationRepository> repository,
            Provider<ActivityNotificationMapper> dispatcher) {
        return new NotificationsPresenterFactory(resources, dataSource, repository, dispatcher);
    }

    public static NotificationListPresenter newInstance(Resources resources, EventCache dataSource,
            NotificationRepository repository, ActivityNotificationMapper dispatcher) {
        return new NotificationListPresenter(resources, dataSource, repository, dispatcher);
    }

    /**
     * Resolves the providers in the same order as newInstance's parameters: resources, dataSource,
     * repository, dispatcher.
     */
    @Override
    public NotificationListPresenter get() {
        return newInstance(resources.get(), dataSource.get(), repository.get(), dispatcher.get());
    }
}
