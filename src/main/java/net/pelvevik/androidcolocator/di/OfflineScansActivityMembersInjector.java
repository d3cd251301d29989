/*
 * Declares the dagger.android injector for OfflineScansActivity, with a nested Factory that builds
 * one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

public interface OfflineScansActivityMembersInjector extends dagger.android.AndroidInjector<OfflineScansActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<OfflineScansActivity> {

    }

}
