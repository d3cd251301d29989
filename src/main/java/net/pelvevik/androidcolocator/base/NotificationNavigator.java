/*
 * Turns a notification into an Intent and starts it from the host activity. A push notification
 * opens its deep link through the intent factory's profile intent, and a fixed notifications URL
 * is used when the deep link is null. An incoming video notification opens an attachment intent
 * built from the call room id and the caller's display name. Any other notification type throws,
 * and every handled case returns true.
 */
package net.pelvevik.androidcolocator.base;

import android.content.Context;
import android.content.Intent;

import net.pelvevik.androidcolocator.common.IntentFactory;
import net.pelvevik.androidcolocator.notification.IncomingVideoNotification;
import net.pelvevik.androidcolocator.notification.Notification;
import net.pelvevik.androidcolocator.notification.PushNotification;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationNavigator {
    public NotificationNavigator(androidx.appcompat.app.AppCompatActivity hostActivity, IntentFactory coreUINavigator) {
        Intrinsics.checkNotNullParameter(hostActivity, "hostActivity");
        Intrinsics.checkNotNullParameter(coreUINavigator, "coreUINavigator");

        this.hostActivity = hostActivity;
        this.navigator = coreUINavigator;
        // Fallback link for push notifications whose deep link is null.
        defaultUrl = "exampleapp://notifications/message";
    }

    public final boolean openNotification(Notification notification) {
        Intent newProfileIntent;

        Intrinsics.checkNotNullParameter(notification, "notification");

        if (notification instanceof PushNotification) {
            String link;
            String deepLink = ((PushNotification) notification).getDeepLink();
            if (deepLink != null) {
                link = deepLink;
            } else {
                link = defaultUrl;
            }
            IntentFactory intentFactory = navigator;
            // Intents are built with the application context, but the activity still starts them.
            Context applicationContext = hostActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "hostActivity.applicationContext");
            newProfileIntent = intentFactory.newProfileIntent(applicationContext, link);
        } else {
            // A Notification of any other type ends in NoWhenBranchMatchedException instead of
            // returning false.
            if (!(notification instanceof IncomingVideoNotification)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            IntentFactory intentFactory2 = navigator;
            Context applicationContext2 = hostActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "hostActivity.applicationContext");
            IncomingVideoNotification incomingVideoNotification = (IncomingVideoNotification) notification;
            // The call's room (joined by the screen it opens); the third argument is always null
            // for video notifications, and the last is always true.
            newProfileIntent = intentFactory2.newAttachmentIntent(applicationContext2, incomingVideoNotification.getCallRoomId(), null, incomingVideoNotification.getCallerDisplayName(), true);
        }
        hostActivity.startActivity(newProfileIntent);
        // The result is always true, and failures show up only as exceptions while building or
        // starting the intent.
        return true;
    }

    private final IntentFactory navigator;
    private final androidx.appcompat.app.AppCompatActivity hostActivity;
    private final String defaultUrl;

}
