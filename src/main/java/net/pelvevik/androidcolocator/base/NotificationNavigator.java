package net.pelvevik.androidcolocator.base;

import android.content.Context;
import android.content.Intent;

import net.pelvevik.androidcolocator.common.IntentFactory;
import net.pelvevik.androidcolocator.notification.IncomingVideoNotification;
import net.pelvevik.androidcolocator.notification.Notification;
import net.pelvevik.androidcolocator.notification.PushNotification;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Turns a notification into an intent and starts it from the host activity.
 */
public final class NotificationNavigator {
    public NotificationNavigator(androidx.appcompat.app.c hostActivity, IntentFactory coreUINavigator) {
        j.h(hostActivity, "hostActivity");
        j.h(coreUINavigator, "coreUINavigator");

        this.hostActivity = hostActivity;
        this.navigator = coreUINavigator;
        // Target used for push notifications that carry no deep link.
        defaultUrl = "exampleapp://notifications/message";
    }

    /**
     * Handles only push and incoming-video notifications. Any other type throws before an activity
     * is started, and true is returned once one has been started.
     */
    public final boolean openNotification(Notification notification) {
        Intent newProfileIntent;

        j.h(notification, "notification");

        if (notification instanceof PushNotification) {
            String link;
            String deepLink = ((PushNotification) notification).getDeepLink();
            if (deepLink != null) {
                link = deepLink;
            } else {
                link = defaultUrl;
            }
            IntentFactory intentFactory = navigator;
            // The intent is built with the application context, but startActivity is called on the
            // host activity.
            Context applicationContext = hostActivity.getApplicationContext();
            j.g(applicationContext, "hostActivity.applicationContext");
            newProfileIntent = intentFactory.newProfileIntent(applicationContext, link);
        } else {
            if (!(notification instanceof IncomingVideoNotification)) {
                throw new net.pelvevik.androidcolocator.ck.m();
            }
            IntentFactory intentFactory2 = navigator;
            Context applicationContext2 = hostActivity.getApplicationContext();
            j.g(applicationContext2, "hostActivity.applicationContext");
            IncomingVideoNotification incomingVideoNotification = (IncomingVideoNotification) notification;
            // The third argument is always null for video notifications, and the last is always
            // true.
            newProfileIntent = intentFactory2.newAttachmentIntent(applicationContext2, incomingVideoNotification.getCallerId(), null, incomingVideoNotification.getCallerDisplayName(), true);
        }
        hostActivity.startActivity(newProfileIntent);
        return true;
    }

    private final IntentFactory navigator;
    private final androidx.appcompat.app.c hostActivity;
    private final String defaultUrl;

}
