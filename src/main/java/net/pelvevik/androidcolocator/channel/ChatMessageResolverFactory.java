/*
 * Provider that returns a new ChatMessageResolver on every get(). The factory itself is a single
 * shared instance, created lazily by the holder class when getInstance is first called.
 */
package net.pelvevik.androidcolocator.channel;

import javax.inject.Provider;

public final class ChatMessageResolverFactory implements Provider<ChatMessageResolver> {
    public static ChatMessageResolverFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ChatMessageResolver provide() {
        return new ChatMessageResolver();
    }

    @Override
    public ChatMessageResolver get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ChatMessageResolverFactory instance = new ChatMessageResolverFactory();
    }
}
