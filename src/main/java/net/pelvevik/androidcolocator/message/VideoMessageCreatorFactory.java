/*
 * Supplies VideoMessageCreator instances for injection. One factory is shared through getInstance,
 * and each get returns a new creator.
 */
package net.pelvevik.androidcolocator.message;

import javax.inject.Provider;

public final class VideoMessageCreatorFactory implements Provider {
    public static VideoMessageCreatorFactory getInstance() {
        return VideoCreatorHolder.INSTANCE;
    }

    public static VideoMessageCreator createVideoMessageCreator() {
        return new VideoMessageCreator();
    }

    @Override
    public VideoMessageCreator get() {
        return createVideoMessageCreator();
    }

    /**
     * The holder class loads on the first getInstance call, so the shared factory is made lazily
     * and only once.
     */
    private static final class VideoCreatorHolder {
        private static final VideoMessageCreatorFactory INSTANCE = new VideoMessageCreatorFactory();
    }
}
