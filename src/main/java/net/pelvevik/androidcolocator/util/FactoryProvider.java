/*
 * javax.inject Provider for DateProvider in which get() builds a new DateProvider on every call.
 * getInstance() returns one FactoryProvider held in a nested class, which is created on first
 * access.
 */
package net.pelvevik.androidcolocator.util;

public final class FactoryProvider implements javax.inject.Provider<DateProvider> {

    public static FactoryProvider getInstance() {
        return FactoryProvider.InstanceHolder.INSTANCE;
    }

    public static DateProvider newBuilders() {
        return new DateProvider();
    }

    @Override
    public DateProvider get() {
        return newBuilders();
    }

    private static final class InstanceHolder {
        private static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
