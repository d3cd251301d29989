/*
 * Gives a SplashActivity its DataPreloader by assigning the activity's field directly, so each
 * call replaces any preloader set before.
 */
package net.pelvevik.androidcolocator.injection;

import com.dravono.apps.android.ui.splash.SplashActivity;

import net.pelvevik.androidcolocator.preload.DataPreloader;

public final class SplashActivityInjector {

    public static void injectPresenter(
        SplashActivity activity,
        DataPreloader presenter
    ) {
        activity.dataPreloader = presenter;
    }
}
