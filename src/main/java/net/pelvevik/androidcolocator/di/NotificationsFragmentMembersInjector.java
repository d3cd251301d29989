/*
 * Declares the dagger.android injector for NotificationsFragment, with a nested Factory that
 * builds one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.NotificationsFragment;

public interface NotificationsFragmentMembersInjector extends dagger.android.AndroidInjector<NotificationsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<NotificationsFragment> {

    }

}
