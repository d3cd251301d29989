/*
 * Provides ExhibitorListPresenter instances built from three providers: a context, a tracking
 * logger and a bookmark-toggle use case.
 */
package net.pelvevik.androidcolocator.exhibitors2;

import android.content.Context;

import com.dravono.apps.feature.exhibitors.list.ExhibitorListPresenter;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;

/**
 * Holds no state besides the three providers, so one factory can serve any number of get calls.
 */
public final class ExhibitorsListViewModelFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<ToggleBookmarkExhibitorUseCase> dataProvider;
    private final Provider<TrackingEventLogger> sourceProvider;

    /**
     * The argument order is context, logger, use case, matching newInstance. sourceProvider
     * supplies the TrackingEventLogger and dataProvider the ToggleBookmarkExhibitorUseCase.
     */
    public ExhibitorsListViewModelFactory(Provider<Context> contextProvider, Provider<TrackingEventLogger> sourceProvider, Provider<ToggleBookmarkExhibitorUseCase> dataProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static ExhibitorsListViewModelFactory create(Provider<Context> contextProvider, Provider<TrackingEventLogger> sourceProvider, Provider<ToggleBookmarkExhibitorUseCase> dataProvider) {
        return new ExhibitorsListViewModelFactory(contextProvider, sourceProvider, dataProvider);
    }

    /**
     * Builds a presenter directly from ready values without going through any provider; get
     * delegates here.
     */
    public static ExhibitorListPresenter newInstance(Context context, TrackingEventLogger trackingEventLogger, ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase) {
        return new ExhibitorListPresenter(context, trackingEventLogger, toggleBookmarkExhibitorUseCase);
    }

    @Override // net.pelvevik.androidcolocator.inject.Provider
    public ExhibitorListPresenter get() {
        // Each call queries all three providers in the order context, logger, use case and returns
        // a new presenter; whether those values are shared across presenters depends on the
        // providers.
        return newInstance(this.contextProvider.get(), this.sourceProvider.get(), this.dataProvider.get());
    }
}
