package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.base.ScanActivity;

/**
 * Adds no members; binds the extended generic type to ScanActivity.
 */
public interface ScanActivityMembersInjector extends dagger.android.AndroidInjector<ScanActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ScanActivity> {

    }

}
