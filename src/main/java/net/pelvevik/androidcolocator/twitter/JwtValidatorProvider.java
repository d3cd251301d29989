/*
 * Supplies JwtValidator instances: getInstance returns one shared provider, created when Holder is
 * first loaded, while every get call builds a new validator.
 */
package net.pelvevik.androidcolocator.twitter;

import javax.inject.Provider;

public final class JwtValidatorProvider implements Provider<JwtValidator> {

    public static JwtValidatorProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static JwtValidator createValidator() {
        return new JwtValidator();
    }

    @Override
    public JwtValidator get() {
        return createValidator();
    }

    private static final class Holder {
        private static final JwtValidatorProvider INSTANCE = new JwtValidatorProvider();
    }
}
