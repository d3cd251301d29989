/*
 * Keeps the app configuration available as a stream. The constructor replays any copy stored in
 * preferences and starts a network refresh. Every fetched config is saved to preferences and
 * pushed to the relay by onAppConfigFetched. fetchAppConfig turns the Core API query result into
 * an AppConfig. refreshAppConfig runs that fetch in the background, one at a time, guarded by
 * isRefreshing under the instance lock. getAppConfigOnce prefers the stored copy and fetches only
 * when none exists.
 */
package net.pelvevik.androidcolocator.auth;

import android.graphics.Color;

import com.dravono.apps.android.coreapi.ApplicationConfigQuery;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.AppConfig;

import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Handles the fetching and caching of the app configuration from the Core API
 */
public final class AppConfigRepository {

    private final PreferencesManager preferencesManager;
    private final CoreApiClient coreApolloClient;
    private final SchedulerProvider schedulerProvider;

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so observers get the cached
     * config at once and each later refresh after it.
     */
    private final BehaviorSubject<AppConfig> appConfigRelay;
    private final Observable<AppConfig> appConfigObservable;

    /**
     * Set by refreshAppConfig when a refresh starts and cleared when it ends; refreshAppConfig
     * checks it so refreshes do not overlap.
     */
    private boolean isRefreshing;


    public AppConfigRepository(PreferencesManager preferencesManager, CoreApiClient coreApiClient, SchedulerProvider schedulerProvider) {
        this.preferencesManager = preferencesManager;
        this.coreApolloClient = coreApiClient;
        this.schedulerProvider = schedulerProvider;

        appConfigRelay = BehaviorSubject.create();
        appConfigObservable = appConfigRelay;

        AppConfig appConfig = preferencesManager.getAppConfig();

        // With nothing stored, the relay stays empty until the first successful fetch, so
        // subscribers see no value before then.
        if (appConfig != null) {
            appConfigRelay.onNext(appConfig);
        }

        // This runs after all fields are assigned, since the refresh uses the client, the
        // scheduler and the relay.
        refreshAppConfig();
    }

    private Observable<AppConfig> fetchAppConfig() {
        return coreApolloClient.queryApplicationConfig()
                .map(configQuery -> {
                    ApplicationConfigQuery.Config config = configQuery.getConfig();

                    String primaryColor = config.getPrimaryColor();
                    // Color.parseColor throws IllegalArgumentException on an unparsable string;
                    // inside map that becomes an error of the stream, which refreshAppConfig logs
                    // through onError and getAppConfigOnce passes to its subscriber.
                    Integer primary = (primaryColor != null ? Color.parseColor(primaryColor) : null);
                    String secondaryColor = config.getSecondaryColor();
                    Integer secondary = (secondaryColor != null ? Color.parseColor(secondaryColor) : null);
                    String textColor = config.getTextColor();
                    Integer text = (textColor != null ? Color.parseColor(textColor) : null);
                    ApplicationConfigQuery.EventsCount eventsCount = configQuery.getEventsCount();
                    ApplicationConfigQuery.PageInfo pageInfo = eventsCount != null ? eventsCount.getPageInfo() : null;
                    // A missing count or page info gives 0, so only a totalEdges of 2 or more sets
                    // multipleEvents; a count of 1 gives false.
                    int totalEdges = pageInfo != null ? pageInfo.getTotalEdges() : 0;
                    boolean multipleEvents = totalEdges > 1;
                    String appWebDomain = "https://" + config.getAppWebDomain();

                    return new AppConfig(config.getId(), multipleEvents, primary, secondary, text, config.getTeamWebDomain(), appWebDomain);
                });
    }

    public final Single<AppConfig> getAppConfigOnce() {
        AppConfig appConfig = preferencesManager.getAppConfig();

        if (appConfig != null) {
            return Single.just(appConfig);
        }

        // This fetch is not gated by isRefreshing, so it can run alongside a refresh; lastOrError
        // yields the last mapped config, or a NoSuchElementException if the query completes
        // without one.
        return fetchAppConfig()
                .doOnNext(it -> onAppConfigFetched(it))
                .lastOrError();
    }

    public final Observable<AppConfig> getAppConfigObservable() {
        return appConfigObservable;
    }

    public final void refreshAppConfig() {
        synchronized (this) {
            if (isRefreshing) {
                return;
            }
            // The check and the set happen under one lock, so two concurrent callers cannot both
            // start a fetch; the second simply returns.
            isRefreshing = true;
        }
        Observable<AppConfig> appConfigObservable = fetchAppConfig()
                .doFinally(() -> {
                    synchronized (this) {
                        isRefreshing = false;
                    }
                })
                .subscribeOn(schedulerProvider.getIoScheduler());

        // Arguments: source, onError, onComplete (doing nothing), onNext
        SubscribersKt.subscribeBy(
                appConfigObservable,
                error -> {
                    // Errors are only logged; the relay keeps its last value and is not
                    // terminated.
                    onError((Throwable) error);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                appConfig -> {
                    onAppConfigFetched((AppConfig) appConfig);
                    return Unit.INSTANCE;
                });
    }

    private void onAppConfigFetched(AppConfig appConfig) {
        Logger.info("Fetched app configuration: " + appConfig);
        preferencesManager.setAppConfig(appConfig);
        appConfigRelay.onNext(appConfig);
    }

    private void onError(Throwable throwable) {
        Logger.error(throwable, "Error fetching app configuration");
    }
}
