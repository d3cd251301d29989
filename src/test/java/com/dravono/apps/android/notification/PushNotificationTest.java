/*
 * Checks that a data-only Firebase message handed to FirebaseService ends up as exactly one posted
 * system notification, built by a NotificationPresenter that setUp installs in the service. That
 * presenter runs every Rx step on trampoline schedulers. Each test reads the single notification
 * back from Robolectric's shadow NotificationManager. It then checks the title, the text and the
 * ACTION_VIEW intent a tap would fire.
 */
package com.dravono.apps.android.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.NotificationRepository;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.rxjava3.schedulers.Schedulers;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * M1: a push message reaching FirebaseService becomes a notification through NotificationPresenter. With no
 * screen of the app in front it is a system notification whose tap opens the push's deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FirebaseService service;

    @Before
    public void setUp() {
        // All four slots use trampoline, so each scheduled step runs on the calling thread and
        // nothing waits for a looper or another thread.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        String base = "http://127.0.0.1:9";
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, "ws://127.0.0.1:9/subscriptions", base, base, base, "1", true, "dravono");
        NotificationRepository repository = new NotificationRepository(
                new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider()), null, schedulers);
        service = Robolectric.buildService(FirebaseService.class).get();
        // The field is replaced after the service is built, so the presenter handling the message
        // is the one wired here with the test's schedulers and repository.
        service.notificationManager = new NotificationPresenter(context, new AppStateManager(context), repository, null, schedulers);
    }

    /**
     * Fails unless exactly one notification was posted, so both a duplicate post and a missing one
     * are caught before the content is checked.
     */
    private Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void pushBecomesASystemNotificationOpeningItsDeepLink() {
        // The data carries id, title, message and dplk keys; the test then expects the title, the
        // text and the tap's data to come from title, message and dplk.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("id", "n1").addData("title", "Keynote moved").addData("message", "Now in hall B")
                .addData("dplk", "dravono://events/e1").build());

        Notification notification = onlyNotification();
        assertEquals("Keynote moved", shadowOf(notification).getContentTitle().toString());
        assertEquals("Now in hall B", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the intent wrapped in the content PendingIntent, so its action
        // and data show what a tap would open.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("dravono://events/e1", tap.getDataString());
    }

    @Test
    public void mixpanelKeysAndDefaultsFillWhatThePushLacks() {
        // Only mp_message is set. The body must come from that key, the title must fall back to
        // the notification_default_title string, and the link to the default address checked
        // below.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("mp_message", "Rate the talk").build());

        Notification notification = onlyNotification();
        assertEquals(context.getString(R.string.notification_default_title), shadowOf(notification).getContentTitle().toString());
        assertEquals("Rate the talk", shadowOf(notification).getContentText().toString());
        assertEquals("exampleapp://notifications/message", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }
}
