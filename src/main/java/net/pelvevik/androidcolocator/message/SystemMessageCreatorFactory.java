/*
 * Supplies SystemMessageCreator instances for injection. It holds a provider of the text mapper
 * and asks it for a mapper on each get, so every creator receives whatever instance that provider
 * returns at that moment.
 */
package net.pelvevik.androidcolocator.message;

import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageTextMapper;

import javax.inject.Provider;

public final class SystemMessageCreatorFactory implements Provider {
    private final Provider<SystemMessageTextMapper> attachmentToTypeConverterProvider;

    /**
     * No null check here, so a null provider fails only when get runs.
     */
    public SystemMessageCreatorFactory(Provider<SystemMessageTextMapper> attachmentToTypeConverterProvider) {
        this.attachmentToTypeConverterProvider = attachmentToTypeConverterProvider;
    }

    public static SystemMessageCreatorFactory create(Provider<SystemMessageTextMapper> attachmentToTypeConverterProvider) {
        return new SystemMessageCreatorFactory(attachmentToTypeConverterProvider);
    }

    /**
     * Lets a caller that already has a mapper skip the provider. A null mapper still throws in the
     * creator's constructor.
     */
    public static SystemMessageCreator createSystemMessageCreator(SystemMessageTextMapper attachmentToTypeConverter) {
        return new SystemMessageCreator(attachmentToTypeConverter);
    }

    /**
     * Each call builds a new creator around the mapper fetched at that moment.
     */
    @Override
    public SystemMessageCreator get() {
        return createSystemMessageCreator(this.attachmentToTypeConverterProvider.get());
    }
}
