/*
 * Injection provider whose shared instance is created lazily through the holder class, while get()
 * builds a fresh ParticipantsStore on every call.
 */
package net.pelvevik.androidcolocator.participants;

import javax.inject.Provider;

public final class ParticipantsStoreProvider implements Provider {
    public static ParticipantsStoreProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ParticipantsStore createStore() {
        return new ParticipantsStore();
    }

    private static final class Holder {
        private static final ParticipantsStoreProvider INSTANCE = new ParticipantsStoreProvider();
    }

    @Override
    public ParticipantsStore get() {
        return createStore();
    }
}
