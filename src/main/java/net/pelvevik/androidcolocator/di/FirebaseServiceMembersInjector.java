package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.notification.FirebaseService;

/**
 * Adds no members; binds the extended generic type to FirebaseService.
 */
public interface FirebaseServiceMembersInjector extends net.pelvevik.androidcolocator.vh.b<FirebaseService> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<FirebaseService> {

    }

}
