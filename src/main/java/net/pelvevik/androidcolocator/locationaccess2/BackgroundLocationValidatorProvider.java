/*
 * Implements javax.inject Provider for BackgroundLocationValidator, building a new validator on
 * each get call around the SinglePermissionValidator its own provider returns at that moment. The
 * static create and provideValidator build the factory or a validator directly.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import net.pelvevik.androidcolocator.permissions.SinglePermissionValidator;
import javax.inject.Provider;

public final class BackgroundLocationValidatorProvider implements Provider {

    private final Provider<SinglePermissionValidator> validatorProvider;

    public BackgroundLocationValidatorProvider(
        Provider<SinglePermissionValidator> provider
    ) {
        this.validatorProvider = provider;
    }

    public static BackgroundLocationValidatorProvider create(
        Provider<SinglePermissionValidator> provider
    ) {
        return new BackgroundLocationValidatorProvider(provider);
    }

    @Override
    public BackgroundLocationValidator get() {
        // Nothing is cached, so two get calls give two validators, each wrapping whatever the
        // inner provider supplies.
        return provideValidator(validatorProvider.get());
    }

    public static BackgroundLocationValidator provideValidator(
        SinglePermissionValidator singlePermissionValidator
    ) {
        return new BackgroundLocationValidator(singlePermissionValidator);
    }
}
