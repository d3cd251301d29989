/*
 * Declares the dagger.android injector for RateSessionDialogFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.activity.RateSessionDialogFragment;

public interface NotificationActivityMembersInjector extends dagger.android.AndroidInjector<RateSessionDialogFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<RateSessionDialogFragment> {

    }

}
