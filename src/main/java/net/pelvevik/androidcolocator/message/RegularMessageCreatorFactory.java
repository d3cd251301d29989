/*
 * Supplies RegularMessageCreator instances for injection. One factory is shared through
 * getInstance, and each get returns a new creator.
 */
package net.pelvevik.androidcolocator.message;

import javax.inject.Provider;

public final class RegularMessageCreatorFactory implements Provider {
    public static RegularMessageCreatorFactory getInstance() {
        return RegularCreatorHolder.INSTANCE;
    }

    public static RegularMessageCreator createRegularMessageCreator() {
        return new RegularMessageCreator();
    }

    @Override
    public RegularMessageCreator get() {
        return createRegularMessageCreator();
    }

    /**
     * The holder class loads on the first getInstance call, so the shared factory is made lazily
     * and only once.
     */
    private static final class RegularCreatorHolder {
        private static final RegularMessageCreatorFactory INSTANCE = new RegularMessageCreatorFactory();
    }
}
