/*
 * Builds a new ProductListViewModel on every get() call, taking a Resources instance, an
 * AppColoringManager, a ToggleBookmarkUseCase and a TrackingEventLogger from its providers at that
 * moment. create wraps four providers into a factory, and newInstance is the one place the view
 * model constructor is called.
 */
package net.pelvevik.androidcolocator.products;

import android.content.res.Resources;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

public final class ProductsPresenterFactory implements Provider {
    private final Provider<Resources> resourcesProvider;

    /**
     * repositoryProvider supplies the AppColoringManager, sessionProvider the
     * ToggleBookmarkUseCase and analyticsProvider the TrackingEventLogger, matching the view
     * model's constructor order.
     */
    private final Provider<AppColoringManager> repositoryProvider;

    private final Provider<ToggleBookmarkUseCase> sessionProvider;

    private final Provider<TrackingEventLogger> analyticsProvider;

    public ProductsPresenterFactory(Provider<Resources> resourcesProvider, Provider<AppColoringManager> repositoryProvider, Provider<ToggleBookmarkUseCase> sessionProvider, Provider<TrackingEventLogger> analyticsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProductsPresenterFactory create(Provider<Resources> resourcesProvider, Provider<AppColoringManager> repositoryProvider, Provider<ToggleBookmarkUseCase> sessionProvider, Provider<TrackingEventLogger> analyticsProvider) {
        return new ProductsPresenterFactory(resourcesProvider, repositoryProvider, sessionProvider, analyticsProvider);
    }

    public static ProductListViewModel newInstance(Resources resources, AppColoringManager appColoringManager, ToggleBookmarkUseCase toggleBookmarkUseCase, TrackingEventLogger trackingEventLogger) {
        return new ProductListViewModel(resources, appColoringManager, toggleBookmarkUseCase, trackingEventLogger);
    }

    @Override
    public ProductListViewModel get() {
        // Providers are queried in constructor order on each call, so view models share a
        // dependency only when a provider itself returns a shared instance.
        return newInstance(this.resourcesProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get());
    }

}
