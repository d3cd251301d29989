/*
 * Supplies ScanWorker.Factory instances to the dependency graph from a repository Provider and a
 * SchedulerProvider Provider; every get call builds a new Factory.
 */
package com.dravono.apps.core.data.worker;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class ScanWorkerFactory implements Provider<ScanWorker.Factory> {
    private final Provider<ContactRepository> userRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * Neither Provider is null-checked here, so a null one fails later, when get resolves the
     * SchedulerProvider or the Factory constructor checks its arguments.
     */
    public ScanWorkerFactory(Provider<ContactRepository> userRepository, Provider<SchedulerProvider> schedulerProvider) {
        this.userRepositoryProvider = userRepository;
        this.schedulerProviderProvider = schedulerProvider;
    }

    /**
     * Static entry point that wraps the two Providers; newInstance below takes an already resolved
     * SchedulerProvider instead.
     */
    public static ScanWorkerFactory create(Provider<ContactRepository> userRepository,
            Provider<SchedulerProvider> schedulerProvider) {
        return new ScanWorkerFactory(userRepository, schedulerProvider);
    }

    public static ScanWorker.Factory newInstance(Provider<ContactRepository> userRepository,
            SchedulerProvider schedulerProvider) {
        return new ScanWorker.Factory(userRepository, schedulerProvider);
    }

    @Override
    public ScanWorker.Factory get() {
        // SchedulerProvider is fetched here, once per Factory. The repository Provider is passed on, to
        // be resolved per worker.
        return newInstance(this.userRepositoryProvider, this.schedulerProviderProvider.get());
    }
}
