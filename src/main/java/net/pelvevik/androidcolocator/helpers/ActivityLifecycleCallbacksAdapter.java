/*
 * Gives empty bodies to five activity lifecycle callbacks, so a subclass overrides only the ones
 * it needs. onActivityResumed and onActivityPaused aren't implemented here, so a concrete subclass
 * still has to provide them.
 */
package net.pelvevik.androidcolocator.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
