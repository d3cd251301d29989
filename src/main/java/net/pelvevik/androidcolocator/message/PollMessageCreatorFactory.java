/*
 * Supplies PollMessageCreator instances for injection. One factory is shared through getInstance,
 * and each get builds a new creator.
 */
package net.pelvevik.androidcolocator.message;

import javax.inject.Provider;

public final class PollMessageCreatorFactory implements Provider {
    public static PollMessageCreatorFactory getInstance() {
        return PollCreatorHolder.INSTANCE;
    }

    public static PollMessageCreator createPollMessageCreator() {
        return new PollMessageCreator();
    }

    @Override
    public PollMessageCreator get() {
        return createPollMessageCreator();
    }

    /**
     * The JVM initialises this holder, and so INSTANCE, only on the first getInstance call.
     */
    private static final class PollCreatorHolder {
        private static final PollMessageCreatorFactory INSTANCE = new PollMessageCreatorFactory();
    }
}
