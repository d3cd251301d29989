/*
 * Sends each incoming push either to the in-app notifier or to the system tray. The constructor
 * registers the channel right away, so the channel exists before any push can be posted to it.
 * handleNotification is the only public method: it invalidates the repository and then decides,
 * per push, by asking AppStateManager whether an activity is current.
 */
package com.dravono.apps.android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.NotificationRepository;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.notification.PushNotification;
import net.pelvevik.androidcolocator.notifier.VideoCallNotifier;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

/**
 * Shows each push notification: as the in-app dialog of the activity in front while the app is in
 * the foreground, otherwise as a system notification whose tap opens the push's deep link (the
 * notifications screen when it has none). Every push drops the cached first page of the
 * notifications list, so the tab shows the new activity.
 */
public final class NotificationPresenter {
    /** Channel of the push notifications, created with the presenter. */
    public static final String CHANNEL_ID = "push_notifications";

    /** Target of a push that carries no deep link. */
    private static final String DEFAULT_LINK = "exampleapp://notifications/message";

    private final Context context;
    private final AppStateManager appStateManager;
    private final NotificationRepository notificationRepository;
    private final VideoCallNotifier videoNotifier;

    public NotificationPresenter(Context context, AppStateManager appStateManager,
                                 NotificationRepository notificationRepository, VideoCallNotifier videoNotifier,
                                 SchedulerProvider schedulerProvider) {
        this.context = context;
        this.appStateManager = appStateManager;
        this.notificationRepository = notificationRepository;
        this.videoNotifier = videoNotifier;
        createChannel();
    }

    /**
     * Notification channels exist only from Android 8.0 (API 26), so older versions return early
     * and post without one. Creating a channel whose id already exists does not change its
     * importance, so IMPORTANCE_HIGH takes effect only when the channel is first created on a
     * device.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_push), NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    public final void handleNotification(PushNotification notification) {
        // This runs before the branch, so the repository is invalidated on both the in-app path
        // and the system-notification path.
        notificationRepository.invalidate();
        // A non-null current activity is taken as the app being in front. In that case the push
        // goes to VideoCallNotifier and no system notification is posted.
        if (appStateManager.getCurrentActivity() != null) {
            videoNotifier.showNotification(notification);
        } else {
            showSystemNotification(notification);
        }
    }

    private void showSystemNotification(PushNotification notification) {
        // Only a null deep link falls back to DEFAULT_LINK; an empty string is not null and is
        // parsed as given.
        String link = notification.getDeepLink() != null ? notification.getDeepLink() : DEFAULT_LINK;
        // setPackage limits the VIEW intent to this app's own activities, and NEW_TASK lets the
        // activity start when there is no task to start it in.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The hash of the push id is the request code, so pushes with different ids get separate
        // PendingIntents, and FLAG_UPDATE_CURRENT makes a repeated id replace the earlier intent's
        // contents. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notification.getId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        android.app.Notification shown = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_message)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        Logger.info("Showing push notification " + notification.getId());
        // The push id is the notification tag and 0 is the numeric id, so each push id has its own
        // slot: a second push with the same id replaces the one shown instead of adding another.
        NotificationManagerCompat.from(context).notify(notification.getId(), 0, shown);
    }
}
