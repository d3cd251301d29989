package net.pelvevik.androidcolocator.chatmapper;

import android.content.res.Resources;

import com.dravono.apps.data.SessionManager;
import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageTextMapper;

/**
 * Builds a new SystemMessageTextMapper on every get(), reading both providers each time. No mapper
 * is cached.
 */
public final class SystemMapperProvider implements net.pelvevik.androidcolocator.xj.a
{
    /**
     * Same as calling the constructor.
     */
    public static SystemMapperProvider create(net.pelvevik.androidcolocator.xj.a<SessionManager> sessionManagerProvider, net.pelvevik.androidcolocator.xj.a<Resources> resourcesProvider)
    {
        return new SystemMapperProvider(sessionManagerProvider, resourcesProvider);
    }

    /**
     * Builds the mapper from already resolved values, with no providers involved.
     */
    public static SystemMessageTextMapper newInstance(SessionManager sessionManager, Resources resources)
    {
        return new SystemMessageTextMapper(sessionManager, resources);
    }

    private final net.pelvevik.androidcolocator.xj.a<SessionManager> sessionManagerProvider;

    private final net.pelvevik.androidcolocator.xj.a<Resources> resourcesProvider;

    public SystemMapperProvider(net.pelvevik.androidcolocator.xj.a<SessionManager> sessionManagerProvider, net.pelvevik.androidcolocator.xj.a<Resources> resourcesProvider)
    {
        this.sessionManagerProvider = sessionManagerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SystemMessageTextMapper get()
    {
        return newInstance(sessionManagerProvider.get(), resourcesProvider.get());
    }
}
