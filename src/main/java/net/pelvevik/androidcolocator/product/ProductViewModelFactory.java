/*
 * Supplies ProductDetailPresenter instances through javax.inject.Provider. It holds six providers,
 * one per presenter constructor argument. On each get() it pulls one value from every provider and
 * hands them to newInstance. The static create method builds the factory exactly like the
 * constructor, and newInstance can also be called directly with ready-made dependencies.
 */
package net.pelvevik.androidcolocator.product;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

public final class ProductViewModelFactory implements Provider<ProductDetailPresenter> {
    /**
     * Stored as given without null checks. A null provider only fails with a NullPointerException
     * when get() is called.
     */
    private final Provider<ProductContentMapper> dataSourceProvider;
    private final Provider<AppStateManager> trackerProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<TrackingEventLogger> sessionProvider;
    private final Provider<ToggleBookmarkExhibitorUseCase> colorProvider;
    private final Provider<ToggleBookmarkUseCase> configProvider;

    public ProductViewModelFactory(Provider<ProductContentMapper> dataSourceProvider, Provider<AppStateManager> trackerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<TrackingEventLogger> sessionProvider, Provider<ToggleBookmarkExhibitorUseCase> colorProvider, Provider<ToggleBookmarkUseCase> configProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.sessionProvider = sessionProvider;
        this.colorProvider = colorProvider;
        this.configProvider = configProvider;
    }


    /**
     * Adds nothing beyond the constructor; all six providers are passed through unchanged.
     */
    public static ProductViewModelFactory create(Provider<ProductContentMapper> dataSourceProvider, Provider<AppStateManager> trackerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<TrackingEventLogger> sessionProvider, Provider<ToggleBookmarkExhibitorUseCase> colorProvider, Provider<ToggleBookmarkUseCase> configProvider) {
        return new ProductViewModelFactory(dataSourceProvider, trackerProvider, preferencesManagerProvider, sessionProvider, colorProvider, configProvider);
    }

    @Override
    public ProductDetailPresenter get() {
        // Every call asks each provider again, in parameter order. Whether two presenters share a
        // dependency instance therefore depends only on what the providers return.
        return newInstance(dataSourceProvider.get(), trackerProvider.get(), preferencesManagerProvider.get(), sessionProvider.get(), colorProvider.get(), configProvider.get());
    }

    /**
     * Arguments must stay in ProductDetailPresenter's constructor order. Match them by type, not
     * by name: colorProvider carries the ToggleBookmarkExhibitorUseCase and configProvider the
     * ToggleBookmarkUseCase.
     */
    public static ProductDetailPresenter newInstance(ProductContentMapper dataSource, AppStateManager tracker, PreferencesManager preferencesManager, TrackingEventLogger session, ToggleBookmarkExhibitorUseCase colorProvider, ToggleBookmarkUseCase configProvider) {
        return new ProductDetailPresenter(dataSource, tracker, preferencesManager, session, colorProvider, configProvider);
    }
}
