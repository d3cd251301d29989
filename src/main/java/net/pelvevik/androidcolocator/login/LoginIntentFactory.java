/*
 * Builds login, web view and logout Intents from a Context; only logout takes no further
 * arguments.
 */
package net.pelvevik.androidcolocator.login;

import android.content.Context;
import android.content.Intent;

public interface LoginIntentFactory {
   Intent createLoginIntent(Context context, String value, String extra, boolean flag);

   Intent createWebViewIntent(Context context, String value, String extra, boolean flag);

   Intent createLogoutIntent(Context context);
}
