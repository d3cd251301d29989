/*
 * Declares the dagger.android injector for SessionExpiredActivity, with a nested Factory that
 * builds one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.main.SessionExpiredActivity;

public interface SessionExpiredActivityMembersInjector extends dagger.android.AndroidInjector<SessionExpiredActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SessionExpiredActivity> {

    }

}
