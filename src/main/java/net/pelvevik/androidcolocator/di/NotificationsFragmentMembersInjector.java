package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.NotificationsFragment;

/**
 * Adds no members; binds the extended generic type to NotificationsFragment.
 */
public interface NotificationsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<NotificationsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<NotificationsFragment> {

    }

}
