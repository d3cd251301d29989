/*
 * Supplies ScanListPresenter instances for dependency injection. The constructor keeps three
 * javax.inject providers, and get pulls a context and both repositories from them, then builds a
 * new presenter through newInstance.
 */
package net.pelvevik.androidcolocator.scanlist;

import android.content.Context;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import javax.inject.Provider;
public final class ScanListPresenterFactory implements Provider {

    /**
     * Providers are held unresolved, so the dependencies are fetched on each get call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ScanRepository> utilsRepositoryProvider;

    private final Provider<ContactRepository> userRepositoryProvider;

    public ScanListPresenterFactory(
            Provider<Context> contextProvider,
            Provider<ScanRepository> utilsRepositoryProvider,
            Provider<ContactRepository> userRepositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.utilsRepositoryProvider = utilsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ScanListPresenter get() {
        return newInstance(
            contextProvider.get(),
            utilsRepositoryProvider.get(),
            userRepositoryProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor; no provider is called until get.
     */
    public static ScanListPresenterFactory create(
            Provider<Context> contextProvider,
            Provider<ScanRepository> utilsRepositoryProvider,
            Provider<ContactRepository> userRepositoryProvider
    ) {
        return new ScanListPresenterFactory(
                contextProvider,
                utilsRepositoryProvider,
                userRepositoryProvider
        );
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, without going
     * through the providers.
     */
    public static ScanListPresenter newInstance(
            Context context,
            ScanRepository utilsRepository,
            ContactRepository userRepository
    ) {
        return new ScanListPresenter(context, utilsRepository, userRepository);
    }
}
