/*
 * A javax.inject Provider that builds a PersonProfileMapper from six dependency providers: Android
 * Resources, a ContactRepository, an EventCache, a DateProvider, a SessionManager and a
 * DateFormatter. create wraps the providers. get resolves each of them and passes the results to
 * newInstance, which calls the mapper's constructor.
 */
package net.pelvevik.androidcolocator.userprofile;

import android.content.res.Resources;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.date.DateFormatter;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class SectionFactory implements Provider {
    private final Provider<DateProvider> dateProviderProvider;
    private final Provider<EventCache> coreDataProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * The providers are stored unresolved; nothing is fetched from them until get is called.
     */
    public SectionFactory(Provider<Resources> resourcesProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<EventCache> coreDataProvider, Provider<DateProvider> dateProviderProvider, Provider<SessionManager> sessionManagerProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.resourcesProvider = resourcesProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.coreDataProvider = coreDataProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Static counterpart of the constructor, taking its arguments in the same order.
     */
    public static SectionFactory create(Provider<Resources> resourcesProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<EventCache> coreDataProvider, Provider<DateProvider> dateProviderProvider, Provider<SessionManager> sessionManagerProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new SectionFactory(resourcesProvider, contactRepositoryProvider, coreDataProvider, dateProviderProvider, sessionManagerProvider, dateFormatterProvider);
    }

    /**
     * Builds the mapper directly from already-resolved dependencies, passing them in the order the
     * mapper's constructor takes them.
     */
    public static PersonProfileMapper newInstance(Resources resources, ContactRepository contactRepository, EventCache coreData, DateProvider dateProvider, SessionManager sessionManager, DateFormatter dateFormatter) {
        return new PersonProfileMapper(resources, contactRepository, coreData, dateProvider, sessionManager, dateFormatter);
    }

    @Override // Provider
    public PersonProfileMapper get() {
        // Each call asks every provider for a value and returns a new PersonProfileMapper, so
        // whether two mappers share a dependency depends on what those providers return. The
        // providers are resolved in constructor-argument order, not in field order.
        return newInstance(this.resourcesProvider.get(), this.contactRepositoryProvider.get(), this.coreDataProvider.get(), this.dateProviderProvider.get(), this.sessionManagerProvider.get(), this.dateFormatterProvider.get());
    }
}
