/*
 * Sets the activity's navigator and Gson fields; both must run before the activity uses them.
 */
package net.pelvevik.androidcolocator.login;

import com.google.gson.Gson;
import com.dravono.apps.feature.login.LoginWebViewActivity;

public final class LoginWebViewActivityInjector {
   public static final void injectPresenter(LoginWebViewActivity activity, LoginIntentFactory navigator) {
      activity.navigator = navigator;
   }

   public static final void injectGson(LoginWebViewActivity activity, Gson gson) {
      activity.gson = gson;
   }
}
