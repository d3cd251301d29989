/*
 * Supplies FirebaseMessaging as a javax.inject.Provider. Each get() delegates to
 * FirebaseModule.provideFirebaseMessaging, and the static create and provide methods reach the
 * same path without a provider instance.
 */
package net.pelvevik.androidcolocator.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseMessagingProvider implements Provider {

    private final FirebaseModule module;

    public FirebaseMessagingProvider(FirebaseModule module) {
        this.module = module;
    }

    public static FirebaseMessagingProvider create(FirebaseModule module) {
        return new FirebaseMessagingProvider(module);
    }

    public static FirebaseMessaging provideFirebaseMessaging(FirebaseModule module) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null here.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseMessaging());
    }

    @Override
    public FirebaseMessaging get() {
        return provideFirebaseMessaging(module);
    }
}
