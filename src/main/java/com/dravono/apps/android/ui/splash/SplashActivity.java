package com.dravono.apps.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.data.model.SelfUser;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;

import net.pelvevik.androidcolocator.base.BaseScreen;
import net.pelvevik.androidcolocator.preload.DataPreloader;
import net.pelvevik.androidcolocator.util.CrashReporter;

/**
 * Activity that shows the start page and loads information necessary to decide what activity to open
 */
public final class SplashActivity extends BaseScreen {

    public DataPreloader dataPreloader;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Hide all system UI for the splash screen image to show the full image
        hideSystemUi();

        // Runs on every onCreate, so a recreated splash screen decides the next screen and
        // schedules navigation again.
        navigateToNextScreen();
    }

    protected void onSystemUiChanged(final boolean systemUiVisibility) {
        // Intentionally empty
    }

    public final DataPreloader getDataPreloader() {
        return dataPreloader;
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    private void navigateToNextScreen() {

        Intent intent;
        SelfUser user = getAccessRepository().getSelfUser();

        // Both a logged-in session and a stored user are needed. If either is missing, the user is
        // routed as logged out.
        if (getAccessRepository().isLoggedIn() && user != null) {

            // Start preloading the data of the logged in user
            getDataPreloader().preload();

            // Crash reports and analytics are tied to the same user id before the screen changes.
            CrashReporter.instance.setUser(user.getUserId(), user.getName());

            // Now that we have the user data, forward user to Main screen
            getAnalytics().setUserId(user.getUserId());
            // This intent is identical to the one built for a logged-out user who has already seen
            // the welcome screen.
            intent = MainActivity.Companion.createIntent$default(MainActivity.Companion, this, null, 2, null);

        } else if (!getAccessRepository().isInGuestMode()) {
            // Go to welcome screen
            intent = WelcomeActivity.Companion.createIntent(this);
        } else {
            // User is not logged in
            intent = MainActivity.Companion.createIntent$default(MainActivity.Companion, this, null, 2, null);
        }

        // Delay forwarding user to the next screen to show the screen for a minimum amount of time
        final Intent finalIntent = intent;
        final SplashActivity activity = this;
        // The Handler uses the looper of the thread running onCreate, which is the main thread.
        // finish() after startActivity takes the splash off the back stack, so Back never returns
        // to it.
        new Handler().postDelayed(() -> {
            activity.startActivity(finalIntent);
            activity.finish();
        }, 400L);
    }

}
