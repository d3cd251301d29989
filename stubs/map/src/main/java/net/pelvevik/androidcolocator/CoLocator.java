// Stand-in for the proximity SDK's entry point (the Colocator facade, vendor repo, not served):
// start() keeps the app key and starts CoLocatorService; aliases go to the preferences from which
// the service's connector loads them when it starts.
package net.pelvevik.androidcolocator;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import net.pelvevik.androidcolocator.service.CoLocatorService;

public final class CoLocator {
    private static final String ALIASES = "net.pelvevik.androidcolocator";
    private static CoLocator instance;
    private static boolean debugging;
    private static String notificationText;
    private static int notificationIcon = -1;
    private static String notificationChannel;

    private final Application application;
    private final String appKey;

    private CoLocator(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public static synchronized void setServiceNotificationInfo(Application application, String text, int icon, String channelId) {
        notificationText = text;
        notificationIcon = icon;
        notificationChannel = channelId;
    }

    public static synchronized CoLocator start(Application application, String appKey) {
        if (instance == null) {
            instance = new CoLocator(application, appKey);
            application.startService(new Intent(application, CoLocatorService.class));
        }
        return instance;
    }

    public static synchronized CoLocator instance() {
        return instance;
    }

    public static boolean isDebugging() {
        return debugging;
    }

    public static String getNotificationText() {
        return notificationText;
    }

    public static int getNotificationIcon() {
        return notificationIcon;
    }

    public static String getNotificationChannel() {
        return notificationChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public void addAlias(String key, String value) {
        application.getSharedPreferences(ALIASES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
