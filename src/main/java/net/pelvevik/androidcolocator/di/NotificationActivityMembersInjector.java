package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.activity.RateSessionDialogFragment;

/**
 * Adds no members; binds the extended generic type to RateSessionDialogFragment.
 */
public interface NotificationActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<RateSessionDialogFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<RateSessionDialogFragment> {

    }

}
