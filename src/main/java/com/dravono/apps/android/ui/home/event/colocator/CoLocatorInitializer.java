/*
 * Prepares and starts the CoLocator location library for the application. fetchToken asks Firebase
 * Messaging for a token on the io scheduler and stores it in a field when it arrives; errors are
 * only logged. start creates the notification channel, sets the service notification text and
 * icon, starts the library, and registers the stored token as an alias. Because the token is
 * filled asynchronously, the alias is added only if fetchToken has already completed before start
 * runs.
 */
package com.dravono.apps.android.ui.home.event.colocator;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.Unit;

import net.pelvevik.androidcolocator.CoLocator;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import timber.log.Timber;

public final class CoLocatorInitializer {

    /**
     * Written on the fetch callback and read in start; stays null until a token arrives.
     */
    private String token;
    private final SchedulerProvider schedulerProvider;
    private final FirebaseMessaging firebaseMessaging;

    static {
        new Companion();
    }

    public CoLocatorInitializer(SchedulerProvider schedulerProvider,
            FirebaseMessaging firebaseMessaging) {
        this.schedulerProvider = schedulerProvider;
        this.firebaseMessaging = firebaseMessaging;
    }

    private void createChannel(Context context) {
        // Notification channels exist only from Android O; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "CoLocator", "CoLocator", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Location related notifications");
            NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
            // Without a notification manager the channel cannot be registered, so start fails here
            // instead of continuing without one.
            if (manager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            manager.createNotificationChannel(channel);
        }
    }

    public final void fetchToken() {
        Task<String> tokenTask = firebaseMessaging.getToken();
        // The Firebase task is wrapped as a Single so that the fetch runs on the io scheduler.
        Single tokenSingle = TaskExtensionsKt.asSingle(tokenTask).subscribeOn(schedulerProvider.getIoScheduler());
        SubscribersKt.subscribeBy(tokenSingle, TokenErrorLogger.INSTANCE, fetched -> {
            token = (String) fetched;
            return Unit.INSTANCE;
        });
    }

    public final void start(Application application) {
        Timber.d("Initializing CoLocator");

        // The channel is created before CoLocator is told to post notifications on it.
        createChannel(application);
        CoLocator.setServiceNotificationInfo(application,
                application.getString(com.dravono.apps.android.confex.R.string.co_locator_notification),
                com.dravono.apps.android.confex.R.drawable.ic_location_small, "CoLocator");
        CoLocator.start(application, "YOUR_COLOCATOR_APP_KEY");
        String currentToken = token;
        // If the token has not arrived yet, no alias is registered and this call does not retry
        // later.
        if (currentToken != null) {
            CoLocator.instance().addAlias("fcm_user_id", currentToken);
        }
    }

    private static final class Companion {
        private Companion() {}
    }
}
