/*
 * Turns each incoming Firebase data message into a PushNotification and hands it to the injected
 * NotificationPresenter. onCreate fills that presenter field. onMessageReceived then reads id,
 * title, body, icon and deeplink from the message's data map, using fallbacks for a missing id,
 * title or body.
 */
package com.dravono.apps.android.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravono.apps.android.confex.R;

import java.util.UUID;

import dagger.android.AndroidInjection;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.notification.PushNotification;

public final class FirebaseService extends FirebaseMessagingService {
    public NotificationPresenter notificationManager;

    static {
        new Companion();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Logger.d("Received firebase push message: " + message);
        // A missing id is replaced by a random UUID string, so each message without an id gets its
        // own id.
        String id = message.getData().get("id");
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        // The title comes from the title key, then mp_title, then the default title resource. For
        // example, data holding only mp_title=Hi gives the title Hi.
        String title = message.getData().get("title");
        if (title == null) {
            title = message.getData().get("mp_title");
            if (title == null) {
                title = getString(R.string.notification_default_title);
            }
        }
        // The body uses the same three-step fallback: the message key, then mp_message, then the
        // default message resource.
        String body = message.getData().get("message");
        if (body == null) {
            body = message.getData().get("mp_message");
            if (body == null) {
                body = getString(R.string.notification_default_message);
            }
        }
        // icon and dplk have no fallback, so either one can reach the PushNotification as null.
        String icon = message.getData().get("icon");
        String deeplink = message.getData().get("dplk");
        PushNotification notification = new PushNotification(id, title, body, icon, deeplink);
        getNotificationManager().handleNotification(notification);
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that notificationManager is already set when
        // onMessageReceived reads it.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    public final NotificationPresenter getNotificationManager() {
        return notificationManager;
    }

    private static final class Companion {
        private Companion() {}
    }
}
