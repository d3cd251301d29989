/*
 * Injection provider whose get call builds a new DefaultViewModel each time, while the provider
 * itself is one lazily created instance kept in a nested holder class.
 */
package net.pelvevik.androidcolocator.base;

import javax.inject.Provider;

public final class DefaultViewModelProvider implements Provider {
    public static DefaultViewModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static DefaultViewModel create() {
        return new DefaultViewModel();
    }

    @Override
    public DefaultViewModel get() {
        return create();
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs that
     * initialization once.
     */
    private static final class Holder {

        private static final DefaultViewModelProvider INSTANCE = new DefaultViewModelProvider();
    }
}
