/*
 * Supplies ContactInfoWorker.Factory instances to the dependency graph, holding Providers for both
 * the repository and the SchedulerProvider; each get call builds a new Factory.
 */
package com.dravono.apps.core.data.worker;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class ContactInfoWorkerFactory implements Provider<ContactInfoWorker.Factory> {
    private final Provider<ContactRepository> userRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * The Providers are stored without checks, so a null one shows up only when get runs, either
     * in the SchedulerProvider lookup or in the Factory's own null check.
     */
    public ContactInfoWorkerFactory(Provider<ContactRepository> userRepository, Provider<SchedulerProvider> schedulerProvider) {
        this.userRepositoryProvider = userRepository;
        this.schedulerProviderProvider = schedulerProvider;
    }

    public static ContactInfoWorkerFactory create(Provider<ContactRepository> userRepository,
            Provider<SchedulerProvider> schedulerProvider) {
        return new ContactInfoWorkerFactory(userRepository, schedulerProvider);
    }

    /**
     * Builds a Factory directly when the SchedulerProvider is already resolved, without going
     * through an instance of this class.
     */
    public static ContactInfoWorker.Factory newInstance(Provider<ContactRepository> userRepository,
            SchedulerProvider schedulerProvider) {
        return new ContactInfoWorker.Factory(userRepository, schedulerProvider);
    }

    @Override
    public ContactInfoWorker.Factory get() {
        // The repository Provider is handed on unresolved, so each worker resolves it later.
        // SchedulerProvider is resolved now, once per Factory.
        return newInstance(this.userRepositoryProvider, this.schedulerProviderProvider.get());
    }
}
