/*
 * Builds QrCodeScanPresenter instances from three javax.inject providers. get() asks each provider
 * for its value again on every call and passes the values to newInstance, so each call yields a
 * new presenter. create and newInstance are static shortcuts for building the factory or a
 * presenter directly.
 */
package net.pelvevik.androidcolocator.qrcode;

import android.content.Context;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;
public final class QrCodeScanPresenterFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<ContactRepository> userRepositoryProvider;
    private final Provider<AppStateManager> appStateManagerProvider;

    public QrCodeScanPresenterFactory(Provider<Context> contextProvider, Provider<ContactRepository> userRepositoryProvider, Provider<AppStateManager> appStateManagerProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appStateManagerProvider = appStateManagerProvider;
    }

    public static QrCodeScanPresenterFactory create(Provider<Context> contextProvider, Provider<ContactRepository> userRepositoryProvider, Provider<AppStateManager> appStateManagerProvider) {
        return new QrCodeScanPresenterFactory(contextProvider, userRepositoryProvider, appStateManagerProvider);
    }

    public static QrCodeScanPresenter newInstance(Context context, ContactRepository userRepository, AppStateManager appStateManager) {
        return new QrCodeScanPresenter(context, userRepository, appStateManager);
    }

    @Override
    public QrCodeScanPresenter get() {
        // The providers are read here rather than in the constructor, so dependencies are resolved
        // only when a presenter is needed.
        return newInstance(contextProvider.get(), userRepositoryProvider.get(), appStateManagerProvider.get());
    }
}
