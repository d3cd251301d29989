package net.pelvevik.androidcolocator.preload;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

/**
 * Warms the caches the first screens read: the app configuration always, and for a logged-in user
 * the self user with its settings. Results land in the repositories; failures are only logged, so
 * the screens then load the data themselves.
 */
public final class DataPreloader {
    private final AccessRepository accessRepository;
    private final AppConfigRepository appConfigRepository;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DataPreloader(AccessRepository accessRepository, AppConfigRepository appConfigRepository,
                         SchedulerProvider schedulerProvider) {
        this.accessRepository = accessRepository;
        this.appConfigRepository = appConfigRepository;
        this.schedulerProvider = schedulerProvider;
    }

    public final void preload() {
        appConfigRepository.refreshAppConfig();
        // A guest or logged-out user has no self user to fetch.
        if (!accessRepository.isLoggedIn()) {
            return;
        }
        disposables.add(accessRepository.fetchMeWithSettings()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(
                        result -> Logger.d("Preloaded the self user"),
                        error -> Logger.error(error, "Error preloading the self user")));
    }
}
