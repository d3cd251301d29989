package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;

/**
 * Adds no members; binds the extended generic type to ExportMyVisitsFragment.
 */
public interface MyVisitsExportMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExportMyVisitsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExportMyVisitsFragment> {

    }

}
