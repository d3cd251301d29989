/*
 * Supplies ProfileCommunicator instances: get and create return a new communicator on every call,
 * while getInstance returns one shared provider held in a nested class and created when first
 * requested.
 */
package net.pelvevik.androidcolocator.editprofile;

import javax.inject.Provider;

public final class ProfileCommunicatorProvider implements Provider<ProfileCommunicator> {
    @Override
    public ProfileCommunicator get() {
        return create();
    }

    public static ProfileCommunicatorProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ProfileCommunicator create() {
        return new ProfileCommunicator();
    }

    private static final class Holder {
        private static final ProfileCommunicatorProvider INSTANCE = new ProfileCommunicatorProvider();
    }

}
