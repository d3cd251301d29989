/*
 * Declares the dagger.android injector for FirebaseService; its nested Factory creates one for a
 * given service.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.notification.FirebaseService;

public interface FirebaseServiceMembersInjector extends dagger.android.AndroidInjector<FirebaseService> {

    interface Factory extends dagger.android.AndroidInjector.Factory<FirebaseService> {

    }

}
