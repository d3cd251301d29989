/*
 * A javax.inject.Provider that builds a new SystemMessageTextMapper on every get(), taking a
 * SessionManager and a Resources from the two injected providers at that moment. create only wraps
 * the two providers. newInstance is the static constructor that get delegates to, and it can be
 * called directly when both dependencies are already at hand.
 */
package net.pelvevik.androidcolocator.chatmapper;

import android.content.res.Resources;

import com.dravono.apps.data.SessionManager;
import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageTextMapper;

public final class SystemMapperProvider implements javax.inject.Provider
{
    public static SystemMapperProvider create(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<Resources> resourcesProvider)
    {
        return new SystemMapperProvider(sessionManagerProvider, resourcesProvider);
    }

    public static SystemMessageTextMapper newInstance(SessionManager sessionManager, Resources resources)
    {
        return new SystemMessageTextMapper(sessionManager, resources);
    }

    private final javax.inject.Provider<SessionManager> sessionManagerProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    public SystemMapperProvider(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<Resources> resourcesProvider)
    {
        this.sessionManagerProvider = sessionManagerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SystemMessageTextMapper get()
    {
        // Both dependencies are fetched on each call and no mapper is kept, so each mapper gets
        // whatever instances the upstream providers return at that moment.
        return newInstance(sessionManagerProvider.get(), resourcesProvider.get());
    }
}
