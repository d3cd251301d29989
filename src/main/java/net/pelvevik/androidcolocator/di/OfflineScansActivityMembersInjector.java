package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

/**
 * Adds no members; binds the extended generic type to OfflineScansActivity.
 */
public interface OfflineScansActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<OfflineScansActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<OfflineScansActivity> {

    }

}
