/*
 * Assigns one already-built dependency to one public field of a DravonoApp per method, with no
 * checks and no return value. A later call simply overwrites the field. Nothing here orders the
 * calls, so each field stays unset until its own method has run.
 */
package net.pelvevik.androidcolocator.injection;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.notification.NotificationPresenter;
import com.dravono.apps.core.data.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;
import net.pelvevik.androidcolocator.auth.OnlineStatusManager;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.worker.MapWorkerFactory;

/**
 * Sets DravonoApp's injected fields, one field per method; the fields are public for this.
 */
public final class DravonoAppInjector {

    public static void injectAppStateManager(DravonoApp instance, AppStateManager appStateManager) {
        instance.appStateManager = appStateManager;
    }

    public static void injectSharedPreferencesManager(DravonoApp instance, PreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectAnalytics(DravonoApp instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * A TrackingEventLogger is stored in the field dravonoAnalytics, separate from the
     * FirebaseAnalytics field set by injectAnalytics.
     */
    public static void injectDravonoAnalytics(DravonoApp instance, TrackingEventLogger dravonoAnalytics) {
        instance.dravonoAnalytics = dravonoAnalytics;
    }

    /**
     * The parameter is a MapWorkerFactory, stored in the field scanWorkerFactory.
     */
    public static void injectScanWorkerFactory(DravonoApp instance, MapWorkerFactory scanWorkerFactory) {
        instance.scanWorkerFactory = scanWorkerFactory;
    }

    /**
     * A NotificationPresenter is stored in the field named notificationManager.
     */
    public static void injectNotificationManager(DravonoApp instance, NotificationPresenter notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * A TempFileManager is stored in tmpFileManager.
     */
    public static void injectTmpFileManager(DravonoApp instance, TempFileManager tmpFileManager) {
        instance.tmpFileManager = tmpFileManager;
    }

    public static void injectOnlineStatusManager(DravonoApp instance, OnlineStatusManager onlineStatusManager) {
        instance.onlineStatusManager = onlineStatusManager;
    }

    /**
     * Sets the DispatchingAndroidInjector<Object> that the app holds in its injector field.
     */
    public static void injectInjector(DravonoApp instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
