/*
 * Implements javax.inject Provider for ForegroundLocationValidator, building a new validator on
 * each get call around the MultiplePermissionsValidator its own provider returns at that moment.
 * The static create and provideValidator build the factory or a validator directly.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import net.pelvevik.androidcolocator.permissions.MultiplePermissionsValidator;
import javax.inject.Provider;

public final class ForegroundLocationValidatorProvider implements Provider {

    private final Provider<MultiplePermissionsValidator> validatorProvider;

    public ForegroundLocationValidatorProvider(
        Provider<MultiplePermissionsValidator> provider
    ) {
        this.validatorProvider = provider;
    }

    public static ForegroundLocationValidatorProvider create(
        Provider<MultiplePermissionsValidator> provider
    ) {
        return new ForegroundLocationValidatorProvider(provider);
    }

    @Override
    public ForegroundLocationValidator get() {
        // Nothing is cached, so each get call gives a new validator wrapping whatever the inner
        // provider supplies.
        return provideValidator(validatorProvider.get());
    }

    public static ForegroundLocationValidator provideValidator(
        MultiplePermissionsValidator multiplePermissionsValidator
    ) {
        return new ForegroundLocationValidator(multiplePermissionsValidator);
    }
}
