package net.pelvevik.androidcolocator.notifier;

import com.dravono.apps.android.notification.FirebaseService;
import com.dravono.apps.android.notification.NotificationPresenter;

/**
 * Sets the notification presenter field of a {@link FirebaseService}.
 */
public final class FirebaseServiceInjector {

    /**
     * Plain field write with no null check; a second call replaces the presenter set by the first.
     */
    public static void injectNotifier(FirebaseService firebaseService, NotificationPresenter notificationManager) {
        firebaseService.notificationManager = notificationManager;
    }
}
