/*
 * Shares one provider instance through getInstance. That provider returns a new
 * AndroidVersionResolver on each get call; the resolver holds no fields.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import javax.inject.Provider;

public final class AndroidVersionResolverProvider implements Provider {

    public static AndroidVersionResolverProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public AndroidVersionResolver get() {
        return createResolver();
    }

    public static AndroidVersionResolver createResolver() {
        return new AndroidVersionResolver();
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * creates the instance exactly once, even across threads.
     */
    private static final class InstanceHolder {
        private static final AndroidVersionResolverProvider instance =
            new AndroidVersionResolverProvider();
    }
}
