package net.pelvevik.androidcolocator.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.core.Observable;

/**
 * Knows whether the device is online, which activity is in front and whether the app is visible.
 * attach registers it for the application's activity callbacks.
 */
public final class AppStateManager extends ActivityLifecycleCallbacksAdapter {
    private final Context context;
    private final BehaviorRelay<Boolean> visibilityRelay = BehaviorRelay.createDefault(false);
    private Activity currentActivity;
    private int startedActivities;

    public AppStateManager(Context context) {
        this.context = context;
    }

    public final void attach(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * True when the active network is connected; without a connectivity service it counts as
     * offline.
     */
    public final boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Emits true while at least one activity is started and false once none is, the current value
     * first and repeats left out, so moving between activities emits nothing.
     */
    public final Observable<Boolean> visibilityChanges() {
        return this.visibilityRelay.distinctUntilChanged();
    }

    /** The resumed activity, or null while none is. */
    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivities++;
        this.visibilityRelay.accept(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivities--;
        this.visibilityRelay.accept(this.startedActivities > 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
