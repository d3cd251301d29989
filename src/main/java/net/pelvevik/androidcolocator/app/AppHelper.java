package net.pelvevik.androidcolocator.app;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.android.ui.splash.SplashActivity;

/**
 * App-wide helpers of the Me tab.
 */
public final class AppHelper {
    private AppHelper() {
    }

    /**
     * The app's name as the launcher shows it, the prefix of the version line.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Ends the signed-in session on screen: the local data is already wiped, so the app starts
     * again from the splash screen in a fresh task.
     */
    public static void disconnect(Context context) {
        Intent intent = new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
